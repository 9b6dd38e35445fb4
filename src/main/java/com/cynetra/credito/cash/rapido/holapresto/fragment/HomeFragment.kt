/*
 * Fills in the loan home screen. The overridden BaseHomeFragment callbacks each choose which
 * panels of the default page are visible and fill them from an OrderModel or mainModel:
 * unLoginType for the apply or refused screen, onCreditRepaymentState for repayment, onOrderStatus
 * for review or payout, and onCommonActivities for the banner. initViews wires the buttons to
 * base-class navigation and sets up the banner and seek bar. couponShown and promoDialogShown
 * carry state across callbacks so that the rating dialog and the promotion coupon dialog are not
 * offered again. Both dialogs are created on first use, and their callbacks report to the view
 * model or click this screen's own buttons.
 */
package com.cynetra.credito.cash.rapido.holapresto.fragment

import android.widget.SeekBar
import androidx.core.view.isVisible
import logging.Logger
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.cynetra.credito.cash.rapido.holapresto.dialog.FavorableCommentDialog
import com.jalmezo.mexico.dialog.HomeCouponDialog
import com.jalmezo.mexico.enum_.CouponType
import com.jalmezo.mexico.isBlacklisted
import com.jalmezo.mexico.isExtendsAndQualified
import com.jalmezo.mexico.isUnderReview
import com.jalmezo.mexico.model.ActivityDataModel
import com.jalmezo.mexico.model.BlackListInfoModel
import com.jalmezo.mexico.model.CouponModel
import com.jalmezo.mexico.model.LoanMainModel
import com.jalmezo.mexico.model.OrderModel
import com.jalmezo.mexico.money.BaseHomeFragment
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.setOnSingleClickListener
import com.jalmezo.mexico.util.formatMoney
import com.jalmezo.mexico.util.ClipboardDateUtil.formatDate
import com.jalmezo.mexico.util.isKeyLabeled
import com.jalmezo.mexico.viewModel.HomeViewModel
import com.youth.banner.indicator.CircleIndicator

/**
 * Registers the fragment with ARouter under this path, so it can be looked up by the string
 * instead of by its class.
 */
@Route(path = "/app/fragment/HomeFragment")
class HomeFragment : BaseHomeFragment<HomeViewModel>() {
    /**
     * Set to true only in the favorableCommentDialog callback. Once it is true, unLoginType stops
     * offering that dialog while this fragment instance lives.
     */
    private var couponShown: Boolean = false
    /**
     * Makes onCreditListChanged consider the promotion dialog only on its first call. It is set
     * whether or not a dialog is actually shown.
     */
    private var promoDialogShown = false
    override fun initViews() {
        super.initViews()
        setTitle(resources.getString(R.string.app_name))
        setTitleBackground(R.color.color_white)
        setBackVisible(false)

        applyStatusBarPadding()
        binding.llDefaultPage.tvLoanMoney.setOnSingleClickListener {
            onApplyClick()
        }
        binding.llDefaultPage.tvRepaymentMoney.setOnSingleClickListener {
            startRepayment()
        }
        binding.tvPermissionStatement.setOnSingleClickListener {
            openPermissionStatement()
        }
        // The pull indicator is closed right after refreshHomeData returns, not from a callback
        // that waits for the new data.
        binding.refreshLayout.setOnRefreshListener {
            refreshHomeData()
            binding.refreshLayout.finishRefresh()
        }
        binding.llDefaultPage.tvConfirmOrder.setOnSingleClickListener {
            openConfirmCreditOrder()
        }
        binding.llDefaultPage.tvRollover.setOnSingleClickListener {
            openRepayPostpone()
        }
        binding.llDefaultPage.moneySeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // The raw progress value is shown as the maximum amount, so progress 5000 displays
            // formatMoney("5000"). This runs on both user and programmatic changes; fromUser is
            // only logged.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                Logger.debug(TAG, "onProgressChanged progress:$progress, fromUser:$fromUser")
                binding.llDefaultPage.tvMaxLoanAmount.text = formatMoney(progress.toString())
            }

            // Both tracking hooks are required by the listener interface and do nothing here.
            override fun onStartTrackingTouch(seekBar: SeekBar) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {

            }
        })

        // The chain works because addBannerLifecycleObserver and setAdapter each return the
        // banner. The indicator is assigned last, on that same banner. The observer is tied to the
        // view's lifecycle owner, not the fragment's.
        binding.bannerHome.addBannerLifecycleObserver(viewLifecycleOwner)//添加生命周期观察者
            .setAdapter(imageAdapter)
            .indicator = CircleIndicator(requireContext())
        // The cast holds because the banner only receives ActivityDataModel lists, through
        // setDatas in onCommonActivities. Any other item type would throw ClassCastException here.
        binding.bannerHome.setOnBannerListener { data, position ->
            onBannerClick(data as ActivityDataModel)
        }
        imageAdapter.setPageCount(8)
    }

    override fun initData() {
        super.initData()
    }

    override fun onCommonActivities(data: MutableList<ActivityDataModel>) {
        super.onCommonActivities(data)
        Logger.debug(TAG, "setBannerData size:${data.size}")
        // On an empty list the banner is only hidden; its earlier items stay in place because
        // setDatas is skipped.
        binding.bannerHome.isVisible = data.isNotEmpty()
        if (data.isEmpty()) {
            return
        }
        // Resetting to the first page before swapping the data keeps the index from pointing past
        // the end of a shorter list.
        binding.bannerHome.currentItem = 0
        binding.bannerHome.setDatas(data)
        //上报页面
        reportBannerPages(data)
    }

    /**
     * The root page is shown and the in-progress, repayment, detail and withdraw/confirm panels
     * are hidden. Then one of two layouts is chosen: refused or apply.
     */
    override fun unLoginType(
        isRefused: Boolean,
        isLogin: Boolean,
        blackInfo: BlackListInfoModel?
    ) {
        super.unLoginType(isRefused, isLogin, blackInfo)
        binding.llDefaultPage.rlDefaultPageRootView.isVisible = true
        binding.llDefaultPage.rlInProgress.isVisible = false
        binding.llDefaultPage.rlPendingRepayment.isVisible = false
        binding.llLoanMoneyDetail.llLoanDetail.isVisible = false
        binding.llDefaultPage.llOrderIsWithdrawOrConfirmed.isVisible = false
        // The refused layout needs both flags. A null blackInfo fails the hitted check, so a
        // refusal without blacklist info still gets the apply layout.
        if (isRefused && blackInfo?.hitted == true) {
            binding.llDefaultPage.llDefaultLoanHome.isVisible = false
            binding.llDefaultPage.itemLoanTipsView.rlLoanTips.isVisible = false
            binding.llDefaultPage.llRefusedStatus.isVisible = true
        } else {
            // The coupon bubble is hidden only when logged out. For a logged-in user it keeps
            // whatever onCreditListChanged last set.
            if (!isLogin) {
                binding.llDefaultPage.llHomeApplyBubbleView.llBubbleView.isVisible = false
            }
            binding.llDefaultPage.llDefaultLoanHome.isVisible = true
            binding.llDefaultPage.itemLoanTipsView.rlLoanTips.isVisible = true
            binding.llDefaultPage.llRefusedStatus.isVisible = false
            binding.llDefaultPage.tvLoanMoney.text = resources.getString(R.string.str_applyf_immediately)
        }
        // The rating dialog is tied to refusal, whether blacklisted or not. It is offered when
        // doubleLoan is not "1", userComment is false and couponShown is false. With a null
        // mainModel, both checks default to false, so the dialog opens with orderId "".
        if (isRefused) {
            val isHasDouble = mainModel?.doubleLoan == "1"
            val evaluated = mainModel?.userComment ?: false
            if (!isHasDouble && !evaluated && !couponShown) {
                val orderId = mainModel?.creditOrderList?.bizId ?: ""
                showFavorableComment(orderId)
            }
        }
    }

    override fun onCreditRepaymentState(
        isOverdue: Boolean,
        orderModel: OrderModel,
        data: LoanMainModel?
    ) {
        // The repayment panel replaces every other panel of the default page.
        binding.llDefaultPage.rlDefaultPageRootView.isVisible = true
        binding.llDefaultPage.llDefaultLoanHome.isVisible = false
        binding.llDefaultPage.itemLoanTipsView.rlLoanTips.isVisible = false
        binding.llDefaultPage.llRefusedStatus.isVisible = false
        binding.llDefaultPage.rlInProgress.isVisible = false
        binding.llDefaultPage.rlPendingRepayment.isVisible = true
        binding.llDefaultPage.llOrderIsWithdrawOrConfirmed.isVisible = false
        binding.llDefaultPage.tvRepaymentAmount.text = formatMoney(orderModel.amountDue)
        binding.llDefaultPage.tvShouldTime.text = formatDate(orderModel.formatPeriodTime)
        // Both branches set the same status text, days row, badge, line color, amount color and
        // button background, so switching between overdue and due fully restyles the panel.
        if (isOverdue) {
            binding.llDefaultPage.tvPendingRepaymentStatus.text = getString(R.string.commonLib_overdue)
            binding.llDefaultPage.llOverdueDays.isVisible = true
            binding.llDefaultPage.tvOverdueDays.text = orderModel.overdueDays
            binding.llDefaultPage.viewRepaymentStatus.setBackgroundResource(R.drawable.common_overdue_10_corner_02_bg)
            binding.llDefaultPage.lineView.setBackgroundColor(resources.getColor(R.color.color_B74A4A))
            binding.llDefaultPage.tvRepaymentAmount.setTextColor(resources.getColor(R.color.color_B74A4A))
            binding.llDefaultPage.tvRepaymentMoney.setBackgroundResource(R.drawable.shape_button_red_bg)
        } else {
            binding.llDefaultPage.tvPendingRepaymentStatus.text = getString(R.string.commonLib_prepare_pay)
            binding.llDefaultPage.llOverdueDays.isVisible = false
            binding.llDefaultPage.viewRepaymentStatus.setBackgroundResource(R.drawable.common_pending_repayment_10_corner_02_bg)
            binding.llDefaultPage.lineView.setBackgroundColor(resources.getColor(R.color.color_main))
            binding.llDefaultPage.tvRepaymentAmount.setTextColor(resources.getColor(R.color.color_main))
            binding.llDefaultPage.tvRepaymentMoney.setBackgroundResource(R.drawable.shape_btn_click)
        }
        // In this state the detail card shows the period row and hides the apply-time and bank
        // rows, the opposite of onOrderStatus.
        binding.llLoanMoneyDetail.llLoanDetail.isVisible = true
        binding.llLoanMoneyDetail.rlApplyTime.isVisible = false
        binding.llLoanMoneyDetail.rlReceiveBank.isVisible = false
        binding.llLoanMoneyDetail.rlLoanPeriod.isVisible = true
        binding.llLoanMoneyDetail.tvLoanAmountMoney.text = formatMoney(orderModel.applyAmount)
        // A null applyPeriod is shown as "--".
        binding.llLoanMoneyDetail.tvLoanTerm.text = orderModel.applyPeriod ?: "--"
        binding.llLoanMoneyDetail.tvLoanPeriod.text = orderModel.indexs.toString()
        // The rollover button appears only when the order passes isExtendsAndQualified.
        binding.llDefaultPage.tvRollover.isVisible = orderModel.isExtendsAndQualified()
        // The review flow is launched on every call, so each time the repayment state is rendered.
        googlePlayReview.launchGoogleReviewFlow()
    }

    /**
     * 审批通过 待领取
     */
    fun showWaitConfirmView(orderModel: OrderModel) {
        // Unlike the other state methods, this one does not touch rlDefaultPageRootView or the
        // loan detail card, so they keep the visibility set by the previous state.
        binding.llDefaultPage.llDefaultLoanHome.isVisible = false
        binding.llDefaultPage.llRefusedStatus.isVisible = false
        binding.llDefaultPage.rlInProgress.isVisible = false
        binding.llDefaultPage.rlPendingRepayment.isVisible = false
        binding.llDefaultPage.llOrderIsWithdrawOrConfirmed.isVisible = true
        binding.llDefaultPage.itemLoanTipsView.rlLoanTips.isVisible = true
        binding.llDefaultPage.llOrderToBeConfirmed.isVisible = true
        binding.llDefaultPage.llOrderToBeWithdraw.isVisible = false
        // The same grantcreditAmountMax value fills both the button template and the amount label.
        binding.llDefaultPage.tvConfirmOrder.text = String.format(
            getString(R.string.home_confirm_order),
            formatMoney(orderModel.grantcreditAmountMax)
        )
        binding.llDefaultPage.tvGrantCreditAmountAmount.text =
            formatMoney(orderModel.grantcreditAmountMax)
        // The deadline is formatted from formatGrantTimeOutLastTime and inserted into the
        // cancel-time template.
        binding.llDefaultPage.tvOrderCancelTime.text = String.format(
            getString(R.string.home_order_cancel_time),
            formatDate(orderModel.formatGrantTimeOutLastTime)
        )
    }

    /**
     * 放款中 审核中
     */
    fun showWaitCreditView() {
        // Uses the same container as showWaitConfirmView but shows the withdraw sub-panel instead
        // of the confirm one, and fills no order data.
        binding.llDefaultPage.llDefaultLoanHome.isVisible = false
        binding.llDefaultPage.llRefusedStatus.isVisible = false
        binding.llDefaultPage.rlInProgress.isVisible = false
        binding.llDefaultPage.rlPendingRepayment.isVisible = false
        binding.llDefaultPage.llOrderIsWithdrawOrConfirmed.isVisible = true
        binding.llDefaultPage.itemLoanTipsView.rlLoanTips.isVisible = true
        binding.llDefaultPage.llOrderToBeWithdraw.isVisible = true
        binding.llDefaultPage.llOrderToBeConfirmed.isVisible = false
    }

    override fun onOrderStatus(
        isUnderViewStatus: Boolean,
        orderModel: OrderModel
    ) {
        // Status "12" and "11" route to the dedicated views only when isUnderViewStatus is true.
        // Any other combination falls to the in-progress panel. For example, true with "10" shows
        // the review icon, while false with "12" shows the payout icon.
        if (isUnderViewStatus && orderModel.userStatus == "12") {
            // 待领取（待确认）
            EventTracker.trackEvent("home_wait_confirm_view")
            showWaitConfirmView(orderModel)
        } else if (isUnderViewStatus && orderModel.userStatus == "11") {
            EventTracker.trackEvent("home_wait_credit_view")
            // 待领取（放款中、审核中)
            showWaitCreditView()
        } else {
            binding.llDefaultPage.rlDefaultPageRootView.isVisible = true
            binding.llDefaultPage.llDefaultLoanHome.isVisible = false
            binding.llDefaultPage.itemLoanTipsView.rlLoanTips.isVisible = false
            binding.llDefaultPage.llRefusedStatus.isVisible = false
            binding.llDefaultPage.rlInProgress.isVisible = true
            binding.llDefaultPage.rlPendingRepayment.isVisible = false
            binding.llDefaultPage.llOrderIsWithdrawOrConfirmed.isVisible = false
            if (isUnderViewStatus) {
                binding.llDefaultPage.ivLoanStatus.setBackgroundResource(R.drawable.icon_home_under_review)
                binding.llDefaultPage.tvLoanStatus2.text = getString(R.string.commonLib_approval)
                binding.llDefaultPage.tvLoanTips.text =
                    getString(R.string.loan_status_under_review_tips)
            } else {
                // 放款中
                binding.llDefaultPage.ivLoanStatus.setBackgroundResource(R.drawable.icon_loaning_money)
                binding.llDefaultPage.tvLoanStatus2.text = getString(R.string.commonLib_loan)
                binding.llDefaultPage.tvLoanTips.text = getString(R.string.loan_status_loaning_tips)
                // The review flow is launched only in the payout branch, not while the order is
                // under review.
                googlePlayReview.launchGoogleReviewFlow()
            }

            binding.llLoanMoneyDetail.llLoanDetail.isVisible = true
            binding.llLoanMoneyDetail.rlApplyTime.isVisible = true
            binding.llLoanMoneyDetail.rlReceiveBank.isVisible = true
            binding.llLoanMoneyDetail.rlLoanPeriod.isVisible = false
            binding.llLoanMoneyDetail.tvLoanAmountMoney.text =
                formatMoney(orderModel.applyAmount)
            binding.llLoanMoneyDetail.tvLoanTerm.text = orderModel.applyPeriod ?: "--"
            binding.llLoanMoneyDetail.tvApplyTime.text = formatDate(orderModel.formatApplyTime)
            val cardNo = orderModel.cardNo.orEmpty()
            // For "1234567890" this gives "7890". A card of four or fewer characters gives "", so
            // the label ends in " ()".
            val last4 = if (cardNo.length > 4) cardNo.substring(cardNo.length - 4) else ""
            binding.llLoanMoneyDetail.tvReceiveBank.text = orderModel.bankName + " ($last4)"
        }
    }

    /**
     * Created on first access through requireActivity, so the fragment must be attached by then.
     * The callback marks couponShown and passes the dialog's result to the view model; it is
     * skipped when viewModel is null.
     */
    private val favorableCommentDialog by lazy {
        FavorableCommentDialog(requireActivity()) {
            couponShown = true
            viewModel?.reportFavorableComment(it)
        }
    }
    private val homeCouponDialog by lazy {
        // Only type 1 acts. It reuses the listeners set in initViews by calling performClick on
        // the confirm, apply or repayment button instead of navigating directly.
        HomeCouponDialog(requireActivity()) { isAvailableDialog, type, _ ->
            if (type == 1) {//现在使用
                if (isAvailableDialog) {
                    // For the loan dialog, an order under review goes to confirmation; otherwise
                    // it goes to a new application.
                    if (mainModel?.creditOrderList.isUnderReview()) {
                        binding.llDefaultPage.tvConfirmOrder.performClick()
                    } else {
                        binding.llDefaultPage.tvLoanMoney.performClick()
                    }
                } else {
                    binding.llDefaultPage.tvRepaymentMoney.performClick()
                }
            }
        }
    }

    private fun showFavorableComment(orderId: String) {
        // This guard keeps one instance from being shown twice. The dialog is shown before
        // setData, so the order id is applied to a visible dialog.
        if (favorableCommentDialog.isShowing) {
            return
        }
        favorableCommentDialog.show()
        favorableCommentDialog.setData(orderId)
    }

    private fun showCouponDialog(isIncreaseDialog: Boolean, couponModel: CouponModel?) {
        // A null coupon is ignored. If the dialog is already visible, the new coupon is dropped
        // instead of replacing the current one.
        couponModel?.let {
            if (!homeCouponDialog.isShowing) {
                homeCouponDialog.bind(
                    isIncreaseDialog,
                    couponModel,
                    if (isIncreaseDialog) "homePage" else ""
                )
                homeCouponDialog.show()
            }
        }
    }

    override fun onCreditListChanged(
        data: MutableList<CouponModel?>,
        orderModel: OrderModel?
    ) {
        super.onCreditListChanged(data, orderModel)
        // Only increase and rate-deduction coupons count toward the loan bubbles.
        val availableCouponList =
            data.filter { it?.couponTypeCode == CouponType.INCREASE_COUPON.code || it?.couponTypeCode == CouponType.RATE_DEDUCTION_COUPON.code }
        // Bubbles appear when coupons exist and there is no order, or it is finished, refused
        // without blacklist, refuse-state or under review. For example, three matching coupons
        // with a null order put the count 3 into both the apply and to-be-confirmed bubbles.
        if (availableCouponList.isNotEmpty() && (orderModel == null
                    || orderModel.isStateFinish
                    || (orderModel.isStateRefused && !orderModel.isBlacklisted())
                    || orderModel.isOrderStateRefuse
                    || orderModel.isUnderReview())
        ) {
            val homeBubbleCountDesc =
                resources.getString(R.string.text_number_of_coupons_available)
            val format = String.format(homeBubbleCountDesc, availableCouponList.size)
            binding.llDefaultPage.llHomeApplyBubbleView.apply {
                tvHomeAvailableCouponCount.text = format
                llBubbleView.isVisible = true
            }
            binding.llDefaultPage.llToBeConfirmedBubbleView.apply {
                tvHomeAvailableCouponCount.text = format
                llBubbleView.isVisible = true
            }
        } else {
            binding.llDefaultPage.llHomeApplyBubbleView.llBubbleView.isVisible = false
            binding.llDefaultPage.llToBeConfirmedBubbleView.llBubbleView.isVisible = false
        }
        //还款优惠券气泡提醒
        val availableRepayCouponList =
            data.filter { it?.couponTypeCode == CouponType.REPAY_DISCOUNT_COUPON.code }
        if (availableRepayCouponList.isNotEmpty()) {
            binding.llDefaultPage.llRepayBubbleView.llBubbleView.isVisible = true
            binding.llDefaultPage.llRepayBubbleView.tvHomeAvailableCouponCount.text =
                getString(
                    R.string.text_number_of_coupons_available,
                    "" + availableRepayCouponList.size
                )
        } else {
            binding.llDefaultPage.llRepayBubbleView.llBubbleView.isVisible = false
        }

        // The flag is set before any condition is checked, so only the first coupon list can ever
        // open a promotion dialog.
        if (promoDialogShown) return
        promoDialogShown = true
        // The loan dialog needs matching coupons, the labeled key and the same order states as the
        // bubbles. It shows the first coupon in the list.
        if (availableCouponList.isNotEmpty() && isKeyLabeled("APP_PROMOTE_BORROWING_DIALOG_RANDOM_NUMBER")
                && (orderModel.isUnderReview() || orderModel?.isStateFinish == true || orderModel?.isOrderStateRefuse == true || (orderModel?.isStateRefused == true && !orderModel.isBlacklisted()) || orderModel == null)
        ) {
            //借款优惠券弹框
            showCouponDialog(true, availableCouponList.first())
        } else if (isKeyLabeled("APP_PROMOTE_REPAYMENT_DIALOG_RANDOM_NUMBER")
                && orderModel != null && (orderModel.isStateRepayment || orderModel.isStateOverdue)
        ) {
            // This shadows the list built above with the same filter. A repayment dialog opens
            // only for an order in repayment or overdue, when such coupons exist.
            val availableRepayCouponList =
                data.filter { it?.couponTypeCode == CouponType.REPAY_DISCOUNT_COUPON.code }
            if (availableRepayCouponList.isNotEmpty()) {//还款的优惠券
                showCouponDialog(false, availableRepayCouponList.first())
            }
        }
    }

    companion object {
        /**
         * The log tag passed to Logger in this class.
         */
        private const val TAG = "HomeFragment"
    }
}
