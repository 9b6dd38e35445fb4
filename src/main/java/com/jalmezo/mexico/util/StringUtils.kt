/*
 * Provides null-tolerant string checks, URL building with an optional signature, package version
 * lookup, date formatting, and masking of sensitive text. Blank checks treat the literal text
 * "null" as empty, and several checks rely on removeWhitespace. buildUrl depends on TreeMap order,
 * because the query and the signature use the same sorted map.
 */
package com.jalmezo.mexico.util

import android.content.Context
import android.content.pm.PackageManager
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.util.sign.SignatureUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap
import java.util.regex.Pattern

object StringUtils {
    /**
     * Two nulls count as equal; a single null never equals a value.
     */
    @JvmStatic
    fun equalsNullSafe(s1: String?, s2: String?): Boolean {
        if (s1 == null && s2 == null)
            return true

        if (s1 == null || s2 == null)
            return false

        return s1 == s2
    }

    /**
     * Returns false for null, for whitespace-only text and for the literal "null", so " null " is
     * false and "a" is true.
     */
    @JvmStatic
    fun isValidText(arg: String?): Boolean {
        if (arg == null) {
            return false
        }
        return if (isBlankOrNull(arg)) {
            false
        } else "null" != arg && "" != removeWhitespace(arg)
    }

    @JvmStatic
    fun isDigits(str: String?): Boolean {
        // Because of "*", the pattern also matches an empty string, so "" returns true.
        val pattern = Pattern.compile("[0-9]*")
        return pattern.matcher(str).matches()
    }

    /**
     * trim strips every char up to ' ', and the literal "null" also counts as blank, even with
     * surrounding spaces, so " null " is true.
     */
    @JvmStatic
    fun isBlankOrNull(str: String?): Boolean {
        if (str == null || "" == str) {
            return true
        }
        if (("" == str.trim { it <= ' ' }) or ("" == removeWhitespace(str))) {
            return true
        }
        return if (("null" == str) or ("null" == str.trim { it <= ' ' }))
            true
        else
            false
    }

    fun isFacebookUrl(str: String?): Boolean {
        val p = Pattern.compile("((http|https)://)?(www[.])?facebook.com/.+")
        val m = p.matcher(str)
        return m.matches()
    }

    /**
     * The TreeMap keeps keys sorted, so for base "a?x=1" and {b=2, a=1} the result is
     * "a?x=1&a=1&b=2". Values are appended as their toString. An empty map returns the base
     * unchanged and without a sign.
     */
    fun buildUrl(baseurl: String?, map: TreeMap<String, Any?>, isAddSign: Boolean): String {
        val buffer = StringBuilder(baseurl ?: "")
        if (map.isNotEmpty()) {
            if ((baseurl?.contains("?")) == true) {
                buffer.append("&")
            } else {
                buffer.append("?")
            }
            val list = ArrayList<String>(map.size)
            for ((key, value) in map) {
                list.add("$key=$value")
            }
            buffer.append(list.joinToString("&"))
            if (isAddSign) {
                buffer.append("&sign=" + SignatureUtil.createClientSignV4(map, AppSettings.staticKey))
            }
        }
        return buffer.toString()
    }

    /**
     * Returns 0 when the package info lookup fails.
     */
    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            // ---get the package info---
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            versionCode = pi.versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * Returns "" when the package info lookup fails.
     */
    fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            // ---get the package info---
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName = pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionName
    }

    /**
     * Formats in the default locale and the device time zone.
     */
    fun formatDate(time: Long, pattern: String?): String {
        val date = Date(time)
        val formatter = SimpleDateFormat(pattern, Locale.getDefault())
        return formatter.format(date)
    }

    /**
     * Uses GMT-6 only when the app config flag MX_TIMEZONE_SET equals "1". A missing config, a
     * null flag or any other value gives GMT-5.
     */
    fun formatDateMexico(time: Long, pattern: String?): String {
        val sdf = SimpleDateFormat(pattern)
        if (UserSession.getAppConfig() != null) {
            if (UserSession.getAppConfig()?.MX_TIMEZONE_SET != null) {
                if ("1" == (UserSession.getAppConfig()?.MX_TIMEZONE_SET ?: null)) {
                    sdf.timeZone = TimeZone.getTimeZone("GMT-6:00")
                } else {
                    sdf.timeZone = TimeZone.getTimeZone("GMT-5:00")
                }
            } else {
                sdf.timeZone = TimeZone.getTimeZone("GMT-5:00")
            }
        } else {
            sdf.timeZone = TimeZone.getTimeZone("GMT-5:00")
        }

        return sdf.format(Date(time))
    }

    fun isValidEmail(email: String?): Boolean {
        if (isBlankOrNull(email)) {
            return false
        }
        val regex = "^[A-Za-z0-9_\\-\\.\\u4e00-\\u9fa5]+@[a-zA-Z0-9_-]+(\\.[a-zA-Z_-]+)+$"
        return if (!Pattern.compile(regex).matcher(email).matches()) {
            false
        } else true
    }

    fun String?.isHttpUrl(): Boolean {
        if (this == null || this.isEmpty()) {
            return false
        }
        // The "http" test already covers "https", so any text starting with "http" counts.
        return this.startsWith("http") || this.startsWith("https")
    }

    fun removeWhitespace(str: String?): String {
        var repl = ""
        if (str != null) {
            // Removes whitespace runs and tabs, plus the literal two-character text backslash-r
            // and backslash-n; null gives "".
            val pt = java.util.regex.Pattern.compile("\\s*|\t|\\\\r|\\\\n")
            val mt = pt.matcher(str)
            repl = mt.replaceAll("")
        }
        return repl
    }


    // Keeps the first q and the last h characters and replaces the rest with '*'
    fun maskString(q: Int, h: Int, str: String): String {
        var h = h
        if (isBlankOrNull(str)) {
            return str
        }
        try {
            if (q > str.length) {
                throw StringIndexOutOfBoundsException(q)
            }
            if (q + h > str.length) {
                val usedHead = q
                h = str.length - usedHead
            }
            val sb = StringBuilder()
            sb.append(str.substring(0, q))
            val len = str.length - q - h
            for (i in 0 until len) {
                sb.append("*")
            }
            sb.append(str.substring(str.length - h, str.length))
            return sb.toString()
        } catch (e: StringIndexOutOfBoundsException) {
            e.printStackTrace()
            return str
        }

    }

    fun endsWithLetter(data: String): Boolean {
        // An empty string counts as ending with a letter; otherwise only ASCII a-z or A-Z qualify.
        if (data.isEmpty()) {
            return true
        }
        val end: Char = data[data.length - 1]

        // Otherwise, check if the last character is an alpha
        return (end in 'a'..'z') or
                (end in 'A'..'Z')
    }
}
