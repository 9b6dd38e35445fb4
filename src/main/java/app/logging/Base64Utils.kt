/*
 * Converts between strings and Base64 text using Android's Base64 with DEFAULT flags; null or
 * empty input returns an empty string without calling the codec.
 */
package app.logging

import android.text.TextUtils
import android.util.Base64

object Base64Utils {
    fun decode2(base64Data: String?): String {
        return if (TextUtils.isEmpty(base64Data)) {
            ""
        } else {
            String(Base64.decode(base64Data, Base64.DEFAULT))
        }
    }

    fun encode(content: String): String {
        return if (TextUtils.isEmpty(content)) {
            ""
        } else Base64.encodeToString(content.toByteArray(), Base64.DEFAULT)
    }
}
