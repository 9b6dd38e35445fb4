/*
 * Writes a bitmap to a path as a JPEG, lowering quality until the encoded size fits a kilobyte
 * limit. It returns the path, or null when the bitmap is null or writing fails.
 */
package com.jalmezo.mexico.util

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapSaver {

    /**
     * 保存bitmap，并且压缩指定大小
     *
     */
    fun saveBitmap(fileName: String, bitmap: Bitmap?, maxSize: Int): String? {
        bitmap ?: return null
        try {
            // Deletes every file already in the target's directory, or creates the directory when
            // it is absent.
            File(fileName).parentFile?.apply {
                if (exists()) {
                    for (file in this.listFiles()) {
                        file.delete()
                    }
                } else {
                    mkdirs()
                }
            }

            val out = ByteArrayOutputStream()
            val s = FileOutputStream(fileName)

            var quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            // Re-encodes in memory, dropping 5 quality points per pass (100, 95, 90 and so on)
            // until size/1024 is at most maxSize or quality reaches 0. Integer division treats
            // 1500 bytes as 1 KB.
            while (out.toByteArray().size / 1024 > maxSize && quality > 0) {
                val step = 5 // 压缩的程度
                quality -= step
                out.reset()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            }
            // If the limit pushed quality to 10 or below, the file is written at 50 instead, which
            // can exceed maxSize.
            if (quality <= 10) {
                quality = 50
            }
            //保存压缩后的
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, s)
            s.flush()
            s.close()
            out.close()
            return fileName
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        } finally {
            // On success or IOException the caller's bitmap is recycled, so it cannot be drawn
            // afterwards.
            bitmap.recycle()
        }
    }
}
