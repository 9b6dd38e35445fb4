/*
 * Reads 18-character IDs at fixed positions: characters 4–9 as yymmdd digits, character 10 as H or
 * M, and character 16 choosing the century, a digit for 1900s and anything else for 2000s.
 * formatBirthDate, getBirthTimestamp and getAge each repeat this slicing on their own, and isValid
 * runs structural checks before passing the hyphen-stripped string to getAge. The only state is
 * the fixed es-MX locale.
 */
package idcard

import android.text.TextUtils
import com.jalmezo.mexico.util.StringUtils
import java.math.BigDecimal
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Mexico CURP validation and parsing. */
class LocaleProvider : IdCardHelper {

    @JvmField
    val locale: Locale = Locale("es", "MX")

    override fun formatBirthDate(idNum: String?): String {
        if (StringUtils.isBlankOrNull(idNum)) return ""
        val idNumTmp = idNum!!
        var year = ""
        // Shorter IDs return the empty year; yy 85 with a digit at 16 gives 1985, with a letter
        // 2085.
        if (idNumTmp.length >= 18) {
            val idPart = idNumTmp.substring(4, 10)
            if (!StringUtils.isDigits(idPart)) return ""
            var yearNum = idNumTmp.substring(4, 6).toInt()
            val a = idNumTmp.substring(16, 17)
            yearNum += if (StringUtils.isDigits(a)) 1900 else 2000
            year = "" + yearNum + "-" + idNumTmp.substring(6, 8) + "-" + idNumTmp.substring(8, 10)
        }
        return year
    }

    override fun normalizeName(name: String?): String {
        if (TextUtils.isEmpty(name)) return ""
        val name2 = name ?: return ""
        val upperCase = name2.uppercase(Locale.getDefault())
        var st = 0
        // Trims characters at or below space from both ends; whitespace-only input ends with st
        // past end, giving an empty slice.
        var end = upperCase.length - 1
        var sawStart = false
        while (st <= end) {
            val char = upperCase[if (!sawStart) st else end]
            val isNotEmpty = char <= ' '
            if (!sawStart) {
                if (!isNotEmpty) sawStart = true else st++
            } else {
                if (!isNotEmpty) break
                end--
            }
        }
        var name3 = upperCase.subSequence(st, end + 1).toString()
        // Digits become look-alike letters, e.g. " j0se 1" becomes "JOSE I".
        name3 = name3.replace("0".toRegex(), "O")
        name3 = name3.replace("2".toRegex(), "Z")
        name3 = name3.replace("8".toRegex(), "B")
        name3 = name3.replace("1".toRegex(), "I")
        return name3
    }

    override fun getIdPrefix(idNum: String?): String? {
        if (StringUtils.isBlankOrNull(idNum)) return null
        val idNum2 = idNum!!
        // Returns positions 0–9, the span whose 4–9 the date helpers read, without checking
        // content.
        return if (idNum2.length < 18) null else idNum2.substring(0, 10)
    }

    override fun getLocale(): Locale {
        return locale
    }

    override fun getGender(idNum: String?): String {
        val idNum2 = idNum?.uppercase(Locale.getDefault()) ?: return ""
        if (StringUtils.isBlankOrNull(idNum2)) return ""
        if (idNum2.length < 18) return ""
        // Upper-casing above lets lowercase h or m count; any other character gives the empty
        // string.
        val ch = idNum2[10]
        var str = "" + ch
        if ("H" == str) return "male"
        str = "" + idNum2[10]
        if ("M" == str) return "female"
        return ""
    }

    override fun formatMoney(money: String, unit: Boolean): String {
        if (TextUtils.isEmpty(money)) return ""
        try {
            // Non-numeric text makes BigDecimal throw, and the catch then returns the input
            // unchanged.
            var formatMoneyCn = NumberFormat.getNumberInstance(getLocale()).format(BigDecimal(money))
            if (unit) {
                formatMoneyCn = currencySymbol() + formatMoneyCn
            }
            return formatMoneyCn
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return money
    }

    override fun getBirthTimestamp(idNum: String?): Long {
        if (StringUtils.isBlankOrNull(idNum)) return 0L
        val idNum3 = idNum!!
        if (idNum3.length < 18) return 0L
        val idNum2 = idNum3.substring(4, 10)
        if (!StringUtils.isDigits(idNum2)) return 0L
        var yearNum = idNum3.substring(4, 6).toInt()
        val a = idNum3.substring(16, 17)
        yearNum += if (StringUtils.isDigits(a)) 1900 else 2000
        // Month and day lose leading zeros via toInt; lenient SimpleDateFormat still parses them
        // and rolls an out-of-range month forward instead of throwing.
        val year = "" + yearNum + "-" + idNum3.substring(6, 8).toInt() + "-" + idNum3.substring(8, 10).toInt()
        return try {
            SimpleDateFormat("yyyy-MM-dd").parse(year).time
        } catch (e: ParseException) {
            e.printStackTrace()
            0L
        }
    }

    override fun isValid(idNum: String?): Boolean {
        val upper = idNum?.uppercase(Locale.ROOT) ?: return false
        if (StringUtils.isBlankOrNull(upper)) return false
        // Hyphens go before the length check, so longer hyphenated input can still pass.
        val replace = upper.replace("-".toRegex(), "")
        if (replace.length != 18) return false
        val f1 = StringUtils.endsWithLetter(replace.substring(0, 4))
        if (!f1) return false
        val f2 = StringUtils.isDigits(replace.substring(4, 10))
        if (!f2) return false
        var str = "" + replace[10]
        if ("H" != str) {
            str = "" + replace[10]
            if ("M" != str) return false
        }
        val f3 = StringUtils.endsWithLetter(replace.substring(11, 16))
        if (!f3) return false
        // age > 0 rejects birth years not before the current one, e.g. yy 99 with a letter at 16
        // gives 2099.
        val age = getAge(replace)
        return age > 0
    }

    override fun getAge(idNum: String?): Int {
        if (StringUtils.isBlankOrNull(idNum)) return 0
        val idNum2 = idNum!!
        if (idNum2.length < 18) return 0
        if (!StringUtils.isDigits(idNum2.substring(4, 10))) return 0

        var year = idNum2.substring(4, 6).toInt()
        year = year + if (StringUtils.isDigits(idNum2.substring(16, 17))) 1900 else 2000

        // Age counted by calendar year only
        return Calendar.getInstance().get(Calendar.YEAR) - year
    }

    /**
     * Prefix that formatMoney adds only when unit is true.
     */
    fun currencySymbol(): String = "$"
}
