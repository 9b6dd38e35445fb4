/*
 * salt reads the property on every call, so a value set later takes effect. encodeByMd5 passes its
 * text straight to Md5Hex.
 */
package hash

/**
 * The salt of the request signature, and the MD5 used with it. The salt is a setting, not a
 * constant of the code: the system property [SALT_PROPERTY], empty when unset.
 */
object SignSaltUtil {
    const val SALT_PROPERTY = "mexico.sign.salt"

    @JvmStatic
    fun salt(): String = System.getProperty(SALT_PROPERTY).orEmpty()

    @JvmStatic
    fun encodeByMd5(text: String): String = Md5Hex.md5Hex(text)
}
