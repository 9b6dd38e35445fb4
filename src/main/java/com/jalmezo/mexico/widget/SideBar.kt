/*
 * Draws the 26 letters in equal rows of the padded height. A touch's y is mapped to a row by the
 * same division, so what is drawn and what is touched agree. dispatchTouchEvent keeps chosen
 * across move events, and onDraw uses it for the bold, main-colored highlight. The listener and
 * the letter TextView are optional; each stays null until its setter is called.
 */
package com.jalmezo.mexico.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.cynetra.credito.cash.rapido.holapresto.R

/**
 * A–Z index bar beside a list: touching or sliding over a letter reports it to the listener and shows
 * it in the bound TextView (a big letter in the middle of the screen) until the finger lifts.
 */
class SideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var letterChangedListener: OnTouchingLetterChangedListener? = null
    private var letterDialog: TextView? = null

    /**
     * Index of the letter under the finger, -1 when the bar is not touched.
     */
    private var chosen = -1

    private val normalColor by lazy { resources.getColor(R.color.color_00263E) }
    private val chosenColor by lazy { resources.getColor(R.color.color_main) }
    /**
     * The tint set while the bar is touched; ACTION_UP or ACTION_CANCEL removes it again.
     */
    private val touchedBackground = Color.parseColor("#1A000000")

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val usableHeight = height - paddingTop - paddingBottom
        if (usableHeight <= 0) return
        // Example: a usable height of 520 px gives rows of 20 px.
        val rowHeight = usableHeight.toFloat() / LETTERS.size
        val centerX = paddingLeft + (width - paddingLeft - paddingRight) / 2f
        for (i in LETTERS.indices) {
            val selected = i == chosen
            paint.color = if (selected) chosenColor else normalColor
            paint.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            val x = centerX - paint.measureText(LETTERS[i]) / 2f
            // Baseline at the middle of the row, corrected by the font metrics.
            val y = paddingTop + rowHeight * i + rowHeight / 2f - (paint.descent() + paint.ascent()) / 2f
            canvas.drawText(LETTERS[i], x, y, paint)
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        val usableHeight = height - paddingTop - paddingBottom
        // Example: with no top padding and a usable height of 520, y = 45 gives 45 / 520 * 26 =
        // 2.25, which becomes row 2, "C". toInt truncates toward zero, so a y just above the top
        // still gives row 0. Values further out fall outside LETTERS and are ignored below.
        val index = if (usableHeight > 0) {
            ((event.y - paddingTop) / usableHeight * LETTERS.size).toInt()
        } else {
            -1
        }
        when (event.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Setting the background to null removes the touched tint.
                background = null
                chosen = -1
                letterDialog?.visibility = INVISIBLE
                invalidate()
            }
            else -> {
                setBackgroundColor(touchedBackground)
                // Only a new letter inside the bar is reported, so sliding within one row calls
                // the listener once.
                if (index != chosen && index in LETTERS.indices) {
                    letterChangedListener?.onTouchingLetterChanged(LETTERS[index])
                    letterDialog?.text = LETTERS[index]
                    letterDialog?.visibility = VISIBLE
                    chosen = index
                    invalidate()
                }
            }
        }
        // Because dispatchTouchEvent is overridden without calling super, this view's onTouchEvent
        // and any OnTouchListener never run. Returning true keeps the whole gesture coming to this
        // view.
        return true
    }

    /**
     * The view that shows the touched letter; it is hidden again when the touch ends.
     */
    fun setTextView(textView: TextView?) {
        letterDialog = textView
    }

    fun setOnTouchingLetterChangedListener(listener: OnTouchingLetterChangedListener?) {
        letterChangedListener = listener
    }

    interface OnTouchingLetterChangedListener {
        fun onTouchingLetterChanged(s: String?)
    }

    companion object {
        /**
         * 'A' + it gives 'A' through 'Z', each as a one-letter string.
         */
        val LETTERS: Array<String> = Array(26) { ('A' + it).toString() }
    }
}
