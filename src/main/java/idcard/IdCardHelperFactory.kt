/*
 * create returns a new LocaleProvider on each call, typed as IdCardHelper.
 */
package idcard

object IdCardHelperFactory {
    @JvmStatic
    fun create(): IdCardHelper {
        return LocaleProvider()
    }
}
