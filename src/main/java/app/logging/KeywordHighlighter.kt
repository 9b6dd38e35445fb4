/*
 * Builds a SpannableString in which every regex match of each keyword gets its mapped color. When
 * the keyword also has a listener, the match gets a click span as well.
 */
package app.logging

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import java.util.regex.Pattern

class KeywordHighlighter {

    companion object {

        /**
         * @param underLine 是否显示下划线
         */
        fun highlight(
            originText: String?, keywords: List<String>, colorMap: Map<String, Int>,
            listenerMap: Map<String, View.OnClickListener>?, underLine: Boolean
        ): CharSequence {
            val spannableString = SpannableString(originText)
            var i = 0
            val len = keywords.size
            while (i < len) {
                val keyword = keywords[i]
                // Keywords are compiled as regular expressions, so characters such as . or ( carry
                // regex meaning. Each keyword needs a colorMap entry, or any match throws on the
                // !!.
                val p = Pattern.compile(keyword)
                val m = p.matcher(spannableString)
                while (m.find()) {
                    val start = m.start()
                    val end = m.end()
                    spannableString.setSpan(
                        ForegroundColorSpan(colorMap[keyword]!!), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    // The click span covers the same range as the color span, and only keywords
                    // with an entry in listenerMap get one.
                    listenerMap?.get(keyword)?.let {
                        spannableString.setSpan(
                            HighlightClickSpan(it, colorMap, keyword, underLine), start,
                            end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                i++
            }
            return spannableString
        }

        class HighlightClickSpan(private val listener: View.OnClickListener, private val colorMap: Map<String, Int>
                                 , private val keyword: String, private val underLine: Boolean) : ClickableSpan() {
            override fun onClick(widget: View) {
                listener.onClick(widget)
            }

            /**
             * Replaces the default link styling: the text takes the keyword's mapped color instead
             * of the link color, and the underline follows the flag.
             */
            override fun updateDrawState(ds: TextPaint) {
                ds.color = colorMap[keyword]!!
                ds.isUnderlineText = underLine
            }
        }
    }
}
