/*
 * Draws the step bar as six equal-width Views, added once in init. onAttachedToWindow colors them
 * from the session's step, so the bar keeps no step of its own.
 */
package com.jalmezo.mexico.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.util.UserSession

/**
 * Progress bar of the loan application at the top of the step pages: one segment per step
 * (address, job, credit history, contacts, real name, bank card), filled up to the step the user is
 * on. The step is the one saved on the session user, the same value navigateToStep routes by: empty
 * is the address page, "1" the job page, and so on; "5" and "6" both open the bank card page.
 */
class LoanTypeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Loaded lazily, so the resources are read on first use.
     */
    private val doneColor by lazy { resources.getColor(R.color.color_main) }
    private val todoColor by lazy { resources.getColor(R.color.color_F0EFEF) }

    init {
        orientation = HORIZONTAL
        val height = dp(4f)
        val gap = dp(2f)
        repeat(STEP_COUNT) {
            // A width of 0 with weight 1 splits the row evenly among the six bars. The 2dp margins
            // make the gaps between them.
            addView(View(context), LayoutParams(0, height, 1f).apply {
                setMargins(gap, gap, gap, gap)
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Read each time the page is shown, so it follows the step saved before navigating.
        val current = (UserSession.getUserInfo().step?.toIntOrNull() ?: 0).coerceIn(0, STEP_COUNT - 1)
        for (i in 0 until childCount) {
            getChildAt(i).setBackgroundColor(if (i <= current) doneColor else todoColor)
        }
    }

    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()

    companion object {
        private const val STEP_COUNT = 6
    }
}
