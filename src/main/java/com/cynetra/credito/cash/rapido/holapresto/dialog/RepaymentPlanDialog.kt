/*
 * A bottom sheet showing a loan's repayment schedule. The caller passes the installments to
 * setRepaymentList. That method forces creation so the views exist, sizes the window by the number
 * of installments, fills the total-term header and icon, and hands the list to
 * RepaymentPeriodAdapter. The adapter reads the period labels and the date pattern back through
 * the internal accessors. An empty list returns before anything is created or changed.
 */
package com.cynetra.credito.cash.rapido.holapresto.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridenia.basic.extension.getScreenHeight
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.model.RepaymentBean
import delegate.unsafeLazy

class RepaymentPlanDialog(context: Context) : AppCompatDialog(context, R.style.ActionSheetDialogBottomStyle02)  {


    private val firstPeriodText by unsafeLazy { context.getString(R.string.text_first_period_pay) }
    private val secondPeriodText by unsafeLazy { context.getString(R.string.text_second_period_pay) }
    private val closeButton: ImageView? by unsafeLazy {
        findViewById(R.id.iv_close)
    }
    private val totalPeriodText: TextView? by unsafeLazy {
        findViewById(R.id.tv_total_period)
    }
    private val periodRecyclerView: RecyclerView? by unsafeLazy {
        findViewById<RecyclerView>(R.id.rl_period_detail)
    }
    private val totalPeriodIcon: ImageView? by unsafeLazy {
        findViewById<ImageView>(R.id.iv_total_period)
    }
    /**
     * This is the day-month-year pattern that the adapter passes to StringUtils.formatDateMexico.
     */
    private val dateFormat = "dd-MM-yyyy"
    private val totalTermText: String by unsafeLazy { context.getString(R.string.loan_text_total_term) }
    private val periodListAdapter by unsafeLazy { RepaymentPeriodAdapter(this) }

    // Read by RepaymentPeriodAdapter when binding a row
    internal fun firstPeriodOf(): String = firstPeriodText

    internal fun secondPeriodOf(): String = secondPeriodText

    internal fun getDateFormat(): String = dateFormat

    private fun initViews() {
        closeButton?.setOnClickListener {
            dismiss()
        }

        periodRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = periodListAdapter
        }
    }

    fun setRepaymentList(repaymentList: ArrayList<RepaymentBean>) {
        if (repaymentList.isEmpty()) {
            return
        }
        // Sets the content first, so the views below exist when this is called before show()
        create()

        setWindowSize(repaymentList.size)
        totalPeriodText?.apply {
            text =
                String.format(totalTermText, repaymentList.size.toString())
        }
        // One installment shows the first-period icon, and any larger count shows the
        // second-period icon.
        if (repaymentList.size == 1) {
            totalPeriodIcon?.setImageResource(R.drawable.icon_first_period)
        } else totalPeriodIcon?.setImageResource(R.drawable.icon_second_period)
        // setList replaces the adapter's data, so calling this again does not append rows.
        periodListAdapter.setList(repaymentList)
    }

    private fun setWindowSize(dataSize: Int) {
        window?.let {
            val params = it!!.attributes //获取dialog的参数
            // Assigning the edited attributes back makes the window apply the new size.
            it!!.attributes = params?.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                // Two or more installments take 80% of the screen height, so a 2000 px screen
                // gives 1600. A single installment wraps its content.
                height = if (dataSize >= 2) {
                    (getScreenHeight(it.context) * 0.8).toInt()
                } else {
                    WindowManager.LayoutParams.WRAP_CONTENT
                }
            }
            it!!.setGravity(Gravity.BOTTOM)
            setCanceledOnTouchOutside(true)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The create() call in setRepaymentList triggers this method, and a Dialog runs onCreate
        // only once, so a later show() does not inflate the layout again.
        setContentView(R.layout.item_order_repayment_plan)
        initViews()
    }
}
