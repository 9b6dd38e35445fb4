/*
 * Hashes with a new MessageDigest on each call, then writes each byte as two hex digits from HEX.
 */
package hash

import java.security.MessageDigest

/**
 * MD5 of a text's UTF-8 bytes as 32 lower-case hex digits; null is hashed as the empty text.
 */
object Md5Hex {
    private val HEX = "0123456789abcdef".toCharArray()

    @JvmStatic
    fun md5Hex(text: String?): String {
        val digest = MessageDigest.getInstance("MD5").digest((text ?: "").toByteArray(Charsets.UTF_8))
        val out = CharArray(digest.size * 2)
        for (i in digest.indices) {
            // The mask maps a signed byte to 0–255. For example, -1 becomes 255, which gives "ff".
            val b = digest[i].toInt() and 0xff
            out[i * 2] = HEX[b ushr 4]
            out[i * 2 + 1] = HEX[b and 0x0f]
        }
        return String(out)
    }
}
