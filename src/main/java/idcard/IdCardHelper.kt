/*
 * Declares ID-number parsing, name and money formatting, and a locale; IdCardHelperFactory returns
 * the LocaleProvider implementation.
 */
package idcard

import java.util.Locale

interface IdCardHelper {
    fun formatBirthDate(idNum: String?): String

    fun normalizeName(name: String?): String

    fun getIdPrefix(idNum: String?): String?

    fun getLocale(): Locale

    fun getGender(idNum: String?): String

    fun formatMoney(money: String, unit: Boolean): String

    fun getBirthTimestamp(idNum: String?): Long

    fun isValid(idNum: String?): Boolean

    fun getAge(idNum: String?): Int
}
