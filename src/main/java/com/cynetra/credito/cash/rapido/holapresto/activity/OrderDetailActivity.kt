/*
 * Shows one loan order's detail screen once the base activity has loaded orderBean. onDataLoaded
 * picks a status branch, sets pageName, and switches between the in-progress layout and the
 * repayment layout. It then fills the order fields that every state shares in bindOrderInfo. The
 * repayment branch also pushes the order's repayment plan into a list that the RecyclerView
 * adapter, wired in initViews, reads directly. pageName stays empty until onDataLoaded runs, and
 * both page-view and button tracking send whatever value it holds at that moment.
 */
package com.cynetra.credito.cash.rapido.holapresto.activity

import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.cynetra.credito.cash.rapido.holapresto.adapter.RepaymentDetailAdapter
import com.jalmezo.mexico.base.BaseOrderDetailActivity
import com.jalmezo.mexico.model.OrderStatus
import com.jalmezo.mexico.model.RepaymentPlanModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.ClipboardDateUtil
import com.jalmezo.mexico.util.PushHandler
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.formatMoney
import com.jalmezo.mexico.util.isNonZeroAmount
import com.jalmezo.mexico.util.setOnSingleClickListener
import com.jalmezo.mexico.viewModel.OrderDetailVM

/**
 * Opened by its router path; it extends the generic base that supplies binding, orderBean and the
 * title bar helpers used below.
 */
@Route(path = "/my/OrderDetailActivity")
class OrderDetailActivity : BaseOrderDetailActivity<OrderDetailVM>() {

    /**
     * Pattern passed to StringUtils.formatDateMexico for both the release time and the apply time.
     */
    private val dateFormat = "yyyy-MM-dd HH:mm:ss"
    private val layoutManager by lazy { LinearLayoutManager(this) }
    /**
     * Owned by this activity and handed to the adapter by reference, so items added here appear
     * after notifyDataSetChanged.
     */
    private val repaymentList = mutableListOf<RepaymentPlanModel>()
    private val repaymentListAdapter by lazy {
        RepaymentDetailAdapter(
            repaymentList,
            this
        )
    }

    /**
     * Resolved lazily so resources are read only once the activity has a context; used when the
     * order has no applyPeriod.
     */
    private val defaultApplyPeriod by lazy {
        resources.getString(R.string.default_order_apply_period)
    }

    /**
     * 当前页面名称
     */
    private var pageName: String = ""

    /**
     * 更新展期按钮状态
     *
     * @param showRolloverButton 是否显示
     */
    override fun updateRolloverButton(showRolloverButton: Boolean) {
        // The base implementation runs first; this override then only toggles the rollover text
        // view.
        super.updateRolloverButton(showRolloverButton)

        // 显示/隐藏
        binding.tvRolloverOrder.visibility = if (showRolloverButton) View.VISIBLE else View.GONE
    }

    /**
     * 上报按钮点击事件
     */
    fun reportLocatePermission(eventName: String) {
        // Sends a button event under the current pageName, with the order's bizId (an empty string
        // when null); the caller supplies the event name, such as "goRepay" or "repay".
        EventTracker.trackButtonEvent(
            pageName, eventName,
            mutableMapOf<String, Any>(
                Pair(
                    "biz_id",
                    orderBean.bizId ?: ""
                )
            )
        )
    }

    /**
     * 展示还款状态
     *
     * @param type 1、待还款 ；2、逾期，3、已结清
     */
    private fun showRepaymentStatus(type: Int) {
        // These visibility flags are set for all three repayment states; rlRepaymentStatus is set
        // again below for the settled state.
        binding.rlRepaymentStatus.visibility = View.VISIBLE
        binding.llPeriodInfo.visibility = View.VISIBLE
        binding.llLoanSuccess.visibility = View.VISIBLE
        binding.rlInProgressStatus.visibility = View.GONE
        binding.rlApplyTime.visibility = View.GONE

        // true selects the coloured header variant.
        setStatusBarStyle(true)

        var statusIcon: Drawable
        var clickLink = true
        // Any type other than 1–3 falls back to the pending icon but keeps clickLink true, so its
        // amount is drawn in color_B74A4A because only type 1 gets color_main.
        when (type) {
            1 -> {
                statusIcon = resources.getDrawable(R.drawable.icon_order_detail_pending_repayment)
            }
            2 -> {
                statusIcon = resources.getDrawable(R.drawable.icon_order_detail_overdue)
            }
            3 -> {
                statusIcon = resources.getDrawable(R.drawable.icon_order_detail_finish)
                clickLink = false
            }
            else -> {
                // 默认待还款
                statusIcon = resources.getDrawable(R.drawable.icon_order_detail_pending_repayment)
            }
        }

        // 设置应还金额的字体颜色
        if (clickLink) {
            // Type 1 gives color_main and type 2 gives color_B74A4A; type 3 never reaches this
            // call.
            binding.tvRepaymentMoney.setTextColor(
                resources.getColor(
                    if (type == 1) R.color.color_main else com.jalmezo.mexico.R.color.color_B74A4A
                )
            )
        }

        // 当已结清时，不展示（应还金额）
        binding.rlRepaymentStatus.visibility = if (clickLink) View.VISIBLE else View.GONE
        // The finished block is the inverse of the amount block, so exactly one of the two is
        // visible.
        binding.llOrderFinish.visibility = if (clickLink) View.GONE else View.VISIBLE

        // 设置状态icon
        binding.ivOrderState.setImageDrawable(statusIcon)

        // 应还金额
        binding.tvRepaymentMoney.text =
            formatMoney(
                if (type == 3) {  // 已结清同“金额”一致
                    // Settled orders show the applied amount, while all other types show
                    // amountDue; both go through formatMoney.
                    orderBean.applyAmount
                } else orderBean.amountDue
            )

        // 展示详情
        orderBean.repaymentList?.takeIf { !it.isNullOrEmpty() }?.let {
            // Only a non-empty plan is added, and its entries are appended to what the list
            // already holds; a null or empty plan leaves the list unchanged.
            repaymentList.addAll(it)
            repaymentListAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 处理中状态，展示提交时间，隐藏期数信息
     *
     * @param type 1、待审核；2、待放款；3、已关闭
     */
    private fun showInProgressStatus(type: Int, orderStatus: OrderStatus) {

        // 处理中状态 (待审核/待放款）
        binding.rlInProgressStatus.visibility = View.VISIBLE
        // Mirror image of the repayment layout: the apply time is shown, and the period, loan and
        // finished blocks are hidden.
        binding.rlApplyTime.visibility = View.VISIBLE
        binding.rlRepaymentStatus.visibility = View.GONE
        binding.llPeriodInfo.visibility = View.GONE
        binding.llLoanSuccess.visibility = View.GONE
        binding.llOrderFinish.visibility = View.GONE

        // 设置icon／文字颜色
        var statusIcon: Int
        // Defaults to the main colour; only type 3 switches to the red colour.
        var statusColor = resources.getColor(R.color.color_main)
        when (type) {
            1 -> {
                statusIcon = R.drawable.icon_home_under_review
            }
            2 -> {
                statusIcon = R.drawable.icon_loaning_money
            }
            3 -> {
                //已拒绝
                statusIcon = R.drawable.icon_refused_state
                // Type 3 covers both refused orders and the cancelled fallback from onDataLoaded;
                // they share this icon and colour and differ only in the status text.
                statusColor = resources.getColor(com.jalmezo.mexico.R.color.color_B74A4A)
            }
            else -> {
                // 默认待审核
                statusIcon = R.drawable.icon_home_under_review
            }
        }

        // 状态文字及颜色
        binding.tvState02.text = resources.getString(orderStatus.getmName())
        // The text comes from the string resource id that getmName returns for the given
        // OrderStatus.
        binding.tvState02.setTextColor(statusColor)

        // 设置状态 icon
        binding.ivInProgressStatus.setImageResource(statusIcon)

        // false selects the white header variant.
        setStatusBarStyle(false)
    }

    /**
     * 订单信息
     */
    private fun bindOrderInfo() {
        // 金额
        val applyAmount = orderBean.applyAmount ?: "500"
        // Falls back to "500" both when applyAmount is null and when isNonZeroAmount returns false
        // for it.
        binding.tvApplyAmount.text = formatMoney(
            if (applyAmount.isNonZeroAmount())
                applyAmount
            else
                "500"
        )

        // 期限
        binding.tvProductPeriod.text = orderBean.applyPeriod ?: defaultApplyPeriod

        // 期数
        binding.tvNumberPeriods.text = orderBean.indexs ?: "1"

        // 银行卡
        binding.tvBankName.text = orderBean.bankName
        var cardNum = orderBean.cardNo ?: ""
        // An 18-character number becomes 4-4-4-4-2 groups, for example "123456789012345678"
        // becomes "1234 5678 9012 3456 78", and 16 characters become four groups of four. Any
        // other length, including empty, leaves tvCardNum untouched.
        if (cardNum.length == 18) {
            binding.tvCardNum.text = cardNum.substring(0, 4) + " " +
                    cardNum.substring(4, 8) + " " +
                    cardNum.substring(8, 12) + " " +
                    cardNum.substring(12, 16) + " " +
                    cardNum.substring(16, 18)
        } else if (cardNum.length == 16) {
            binding.tvCardNum.text = cardNum.substring(0, 4) + " " +
                    cardNum.substring(4, 8) + " " +
                    cardNum.substring(8, 12) + " " +
                    cardNum.substring(12, 16)
        }

        // 放款时间
        binding.tvReleaseTime.text =
            StringUtils.formatDateMexico(orderBean.releaseTime, dateFormat)

        // 申请时间
        binding.tvApplyTime.text =
            ClipboardDateUtil.formatDate(
                StringUtils.formatDateMexico(
                    orderBean.applyTime,
                    dateFormat
                )
            )

        // 订单号
        binding.tvOrderNumber.text = orderBean.bizId

        // A null value becomes an empty string, and the row is shown only when isNonZeroAmount
        // accepts the value. A value containing "%" is displayed as is; any other value is
        // formatted as money.
        var raiseCouponWorth = orderBean.raiseCouponWorth ?: ""
        if (raiseCouponWorth.isNonZeroAmount()) {
            binding.rlIncreaseCoupon.visibility = View.VISIBLE
            binding.tvIncreaseCoupon.text =
                if (raiseCouponWorth.contains("%")) {
                    raiseCouponWorth
                } else formatMoney(raiseCouponWorth)
        } else {
            binding.rlIncreaseCoupon.visibility = View.GONE
        }

        // Same rule as the raise coupon, applied to the rate deduction row.
        val loanCouponWorth = orderBean.loanCouponWorth ?: ""
        if (loanCouponWorth.isNonZeroAmount()) {
            binding.rlRateDeductionCoupon.visibility = View.VISIBLE
            binding.tvRateDeductionCoupon.text =
                if (loanCouponWorth.contains("%")) {
                    loanCouponWorth
                } else formatMoney(loanCouponWorth)
        } else {
            binding.rlRateDeductionCoupon.visibility = View.GONE
        }
    }

    override fun openLink(linkUrl: String) {
        // Passes the link to PushHandler.navigate with a fixed first argument and forwards only
        // the returned path to onPageAction; jsonData is ignored.
        PushHandler.navigate("2", linkUrl) { path, jsonData ->
            onPageAction(path)
        }
    }

    override fun initViews() {
        super.initViews()

        val string = getString(R.string.text_loan_order_detail)
        setPageTitle(string)

        // Opens the repayment URL first and then reports the click; the event name is "goRepay"
        // only when pageName marks the pending repayment state, and "repay" otherwise.
        binding.btnRepayment.setOnSingleClickListener {
            openRepayUrl(orderBean)

            // 上报
            reportLocatePermission(if (pageName == "orderDetailWait") "goRepay" else "repay")
        }

        binding.tvOrderNumber.setOnSingleClickListener {
            copyOrderNumberText()
        }

        binding.tvRolloverOrder.setOnSingleClickListener {
            openRepayPostpone()
        }

        // The adapter is attached here but stays empty until showRepaymentStatus adds plan
        // entries.
        binding.rvRepaymentList.layoutManager = layoutManager
        binding.rvRepaymentList.adapter = repaymentListAdapter

        setBannerRadius(8)
    }

    override fun onDataLoaded() {
        // After the base finishes, the status checks below run in order and the first true flag
        // wins, so an order with several flags set is shown by the earliest matching branch.
        super.onDataLoaded()

        // 审核中
        if (orderBean.isStatUenderReview) {
            pageName = "orderDetailApproval"
            showInProgressStatus(1, OrderStatus.EXECUTING)
        }

        // 放款中
        else if (orderBean.isStateLoanIn) {
            pageName = "orderDetailLending"
            showInProgressStatus(2, OrderStatus.TRANSACTION)
        }

        // 被拒绝
        else if (orderBean.isStateRefused) {
            pageName = "orderDetailReject"
            showInProgressStatus(3, OrderStatus.REFUSE)
        }

        // 待还款
        else if (orderBean.isStateRepayment) {
            pageName = "orderDetailWait"
            showRepaymentStatus(1)
        }

        // 逾期
        else if (orderBean.isStateOverdue) {
            pageName = "orderDetailOverdue"
            showRepaymentStatus(2)
        }

        // 已结清
        else if (orderBean.isOrderStateFinish) {
            pageName = "orderDetailSettled"
            showRepaymentStatus(3)
        }

        // 其他状态按已取消显示
        else {
            pageName = "orderDetailCancel"
            // Any unmatched state reuses the refused layout (type 3) but shows the CANCEL text.
            showInProgressStatus(3, OrderStatus.CANCEL)
        }

        // Runs after the status branch, so the shared order fields are filled for every state.
        bindOrderInfo()
    }

    /**
     * 上报页面埋点
     */
    override fun onTrackParams(trackParams: MutableMap<String, Any>) {
        // Adds backgroundCount and the bizId to the params from the base, then sends a page view
        // under the current pageName, which is still empty if this runs before onDataLoaded.
        trackParams["switchback_cnt"] = backgroundCount

        // 添加订单id
        trackParams["biz_id"] = orderBean.bizId ?: ""

        EventTracker.trackPageViewEvent(pageName, trackParams)
    }

    /**
     * 设置状态栏的样式
     */
    private fun setStatusBarStyle(isRepaymentStatus: Boolean) {
        setRootViewFitSystemWindows(false)

        // 背景的颜色
        binding.rlTopBg.visibility = if (isRepaymentStatus) View.VISIBLE else View.GONE
        // The title bar background, back icon and title colour all follow the same flag: the main
        // colour with a white icon and white text for repayment states, and white with the dark
        // icon and color_00263E text otherwise.
        setTitleBarBackground(if (isRepaymentStatus) R.color.color_main else com.jalmezo.mexico.R.color.color_white)

        // 标题栏 back 按钮的icon
        setBackIcon(if (isRepaymentStatus) R.drawable.icon_white_back else R.drawable.icon_back)

        // 标题的字体颜色
        setTitleColor(
            resources.getColor(
                if (isRepaymentStatus) com.jalmezo.mexico.R.color.color_white else com.jalmezo.mexico.R.color.color_00263E
            )
        )
    }

    private fun copyOrderNumberText() {
        val copyText = binding.tvOrderNumber.text.toString()
        // Reads the order number from the view, so an empty bizId copies nothing and shows no
        // toast.
        if (copyText.isNotEmpty()) {
            ClipboardDateUtil.copyToClipboard(copyText, this)
            ToastUtil.showToast(getString(R.string.loan_copy_success))
        }
    }

}
