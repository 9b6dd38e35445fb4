/*
 * Limits what can be typed or pasted into an Android text field to letters and, when supportSpace
 * is true, spaces. filter passes each inserted character to isAllowedChar. It stops at the first
 * rejected character and then drops the whole insertion.
 */
package com.cynetra.credito.cash.rapido.holapresto.widget

import android.text.InputFilter
import android.text.Spanned
import java.text.Normalizer

/**
 * 字母输入过滤器，支持西班牙语重音字母及可选的空格控制
 * 
 * @param supportSpace 是否支持空格输入，默认为true
 */
class LetterInputFilter(private val supportSpace: Boolean = true) : InputFilter {

    // 判断字符是否允许输入（大小写字母、重音字母、组合重音标记及可选空格）
    private fun isAllowedChar(c: Char): Boolean {
        // 按 NFD 分解字符，使带重音字母如 "É", "á" 以基本字母开头
        val base = Normalizer.normalize(c.toString(), Normalizer.Form.NFD)
        // Because the ranges compare whole strings, an accented letter passes through its
        // decomposed form: "á" becomes "a" plus U+0301, which sorts between "a" and "z".
        return base.compareTo("A") >= 0 && base.compareTo("Z") <= 0 ||
                base.compareTo("a") >= 0 && base.compareTo("z") <= 0 ||
                // 西班牙语重音字母
                base == "á" || base == "é" || base == "í" || base == "ó" || base == "ú" || base == "ü" || base == "ñ" ||
                // 对应的组合重音标记
                listOf("\u0300", "\u0301", "\u0308").contains(base) ||
                // 根据supportSpace参数决定是否支持空格
                (supportSpace && base == " ")
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // 逐字符检查输入是否允许，若存在不允许字符则拒绝整个输入
        var hasInvalid = false
        for (i in start until end) {
            val ch = source[i]
            if (!isAllowedChar(ch)) {
                hasInvalid = true
                break
            }
        }
        // Returning an empty string discards the inserted text, and returning null keeps it
        // unchanged. Pasting "Ana1" therefore inserts nothing.
        return if (hasInvalid) "" else null
    }
}
