/*
 * Decodes the text with Base64.DEFAULT. Malformed Base64 throws IllegalArgumentException, which is
 * caught and turned into null, and bytes that are not an image make decodeByteArray return null.
 */
package common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64

/**
 * Decodes images that SDKs hand back as Base64 text (the liveness SDK's best frame).
 */
object ImageCodec {

    /**
     * Null when the text is empty, is not Base64, or its bytes are not an image.
     */
    fun base64ToBitmap(base64: String?): Bitmap? {
        if (base64.isNullOrEmpty()) return null
        return try {
            val bytes = Base64.decode(base64, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
