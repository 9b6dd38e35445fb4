/*
 * Shows an order's detail page with a promotional banner and sends the user on to repayment,
 * rollover, liveness checks, bank setup or credit screens. onCreate inflates the binding, sets up
 * the banner, then initData picks the order straight from the intent or from a detail query and
 * wires the OrderDetailVM LiveData observers. Those observers share state: orderStatusLiveData
 * stores loanMainModel, and the admission observer and onPageAction later read it, so they act on
 * whichever status arrived last. Subclasses hook in through onDataLoaded, updateRolloverButton and
 * openLink, which do nothing here.
 */
package com.jalmezo.mexico.base

import android.os.Bundle
import android.view.View
import app.logging.AppConfig
import logging.Logger
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AppKeyProvider
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.adapter.ActivityBannerAdapter
import com.jalmezo.mexico.databinding.ActivityOrderDetailBinding
import com.jalmezo.mexico.enum_.ActivityType
import com.jalmezo.mexico.enum_.PAGE
import com.jalmezo.mexico.isExtendsAndQualified
import com.jalmezo.mexico.model.ActivityDataModel
import com.jalmezo.mexico.model.LoanMainModel
import com.jalmezo.mexico.model.OrderModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.ApiHostProvider
import com.jalmezo.mexico.util.RouteUtil
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.isDoubleLoan
import com.jalmezo.mexico.util.createParamMap
import com.jalmezo.mexico.util.getLiveDetectionCount
import com.jalmezo.mexico.util.navigateToStep
import com.jalmezo.mexico.util.isKeyLabeled
import com.jalmezo.mexico.util.isLiveDetectionEnabled
import com.jalmezo.mexico.util.saveStep
import com.jalmezo.mexico.viewModel.OrderDetailVM
import com.youth.banner.indicator.CircleIndicator
import com.alibaba.android.arouter.launcher.ARouter

open class BaseOrderDetailActivity<T> : BaseLoanActivity<OrderDetailVM>() {

    /**
     * initData gives this a blank OrderModel before any data arrives, so readers such as
     * openRepayPostpone and updateRolloverVisibility do not hit an uninitialized lateinit.
     */
    lateinit var orderBean: OrderModel

    /**
     * Holds the last orderStatusLiveData value; while it is null, admission handling uses an empty
     * step and most onPageAction branches return early.
     */
    private var loanMainModel: LoanMainModel? = null

    val binding by lazy { ActivityOrderDetailBinding.inflate(layoutInflater) }

    val normalRepayment by lazy { getString(R.string.str_require_pay) }
    val prepayment by lazy { getString(R.string.str_prepaid_money) }

    /**
     * The adapter starts with an empty list; setBannerData supplies the items through the banner's
     * setDatas.
     */
    private val imageAdapter by lazy { ActivityBannerAdapter(this@BaseOrderDetailActivity, mutableListOf<ActivityDataModel>()) }

    val rolloverOrderText by lazy { resources.getString(R.string.initiate_a_rollover) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        // initViews runs before initData so the adapter is attached before activity list data can
        // reach the banner.
        initViews()
        initData()
    }

    open fun initViews() {
        setupBanner()
    }

    open fun onDataLoaded() {
        // Called after the order data is set; subclasses may override.
    }

    fun setBannerRadius(radius: Int) {
        imageAdapter.setCornerRadius(radius)
    }

    /**
     * orderData may be null, in which case mid, bizId and lid are sent as empty strings; the page
     * opens on the API base host with normalRepayment as its title.
     */
    fun openRepayUrl(orderData: OrderModel?) {
        val map = createParamMap().apply {
            put("userNo", AppSettings.userNo)
            put("mid", orderData?.mid ?: "")
            put("bizId", orderData?.bizId ?: "")
            put("lid", orderData?.lid ?: "")
            put("isAdvance", "0")
            put("payType", "2")
            put("clientId", AppKeyProvider.appKey)
        }

        RouteUtil.openWebView(ApiHostProvider.getBaseUrl() + "/h5/initiateRepayment", normalRepayment, map, true)
    }

    /**
     * Reads orderBean directly, so it must already hold the real order; the parameters match
     * openRepayUrl except that isAdvance is left out.
     */
    fun openRepayPostpone() {
        val map = createParamMap().apply {
            put("userNo", AppSettings.userNo)
            put("mid", orderBean.mid)
            put("bizId", orderBean.bizId)
            put("lid", orderBean.lid)
            put("payType", "2")
            put("clientId", AppKeyProvider.appKey)
        }

        RouteUtil.openWebView("https://www.lending-app.example/repay_postpone.html", rolloverOrderText, map, true)
    }

    open fun updateRolloverButton(canRollover: Boolean) {
    }

    /**
     * A null superProductFlag counts as false. For example, a null flag with
     * isExtendsAndQualified() true gives canRollover = true.
     */
    fun updateRolloverVisibility() {
        val superProd = orderBean.superProductFlag ?: false
        val canRollover = !superProd && orderBean.isExtendsAndQualified()
        updateRolloverButton(canRollover)
    }

    /**
     * Sends one exposure event per item; a null item sends an empty id.
     */
    private fun trackBannerExposure(data: List<ActivityDataModel?>) {
        for (item in data) {
            EventTracker.trackEvent(
                "orderdetails_banner_page", mapOf(
                "id" to item?.id.orEmpty()
            )
            )
        }
    }

    private fun initData() {
        // A subclass that assigned orderBean before this point keeps its value.
        if (!::orderBean.isInitialized) {
            orderBean = OrderModel()
        }
        // Without this extra, setup stops here: no observers are registered and orderBean stays
        // blank.
        val currentOrder = intent.getSerializableExtra("key_order_info") as OrderModel? ?: return
        val queryOrder = intent.getBooleanExtra("key_query_order_info", false)
        // On the query path, this block returns before the banner, admission, refresh and liveness
        // observers below are registered, so only the order observer is active.
        if (queryOrder) {
            viewModel?.orderLiveData?.observe(this@BaseOrderDetailActivity) {
                orderBean = it
                onDataLoaded()
            }
            // A null bizId skips the request, leaving the observer with nothing to receive.
            currentOrder.bizId?.let { viewModel?.queryOrderDetail(this, it) }
            return
        } else {
            orderBean = currentOrder
            onDataLoaded()
            updateRolloverVisibility()
            // Banner activities are requested by the current order status.
            viewModel?.queryActivityList(this, currentOrder.status)
        }

        viewModel?.activityListLiveData?.observe(this) { activityDataModels ->
            val imageDataList = activityDataModels.filter {
                // Null items drop out because a null activityArea never equals the area string;
                // only common activities in that area stay.
                it?.activityArea == "LOAN_DETAIL_PAGE" && it.activityType == ActivityType.COMMON_ACTIVITY.text
            }
            setBannerData(imageDataList)
        }

        // The refresh is requested only when one of these three app-wide conditions holds.
        if (AppConfig.isNetworkError(applicationContext) || AppConfig.isTokenExpired(applicationContext) || AppConfig.isNeedRefresh()) {
            viewModel?.refreshData()
        }

        viewModel?.orderStatusLiveData?.observe(this) {
            loanMainModel = it
        }

        viewModel?.checkAdmissionLiveData?.observe(this) {
            // Worked cases: step "4" with 10 questions saves "4" and opens credit history; step
            // "4" with 20 questions goes to navigateToStep("4"); step "5" with 20 questions is
            // saved, then checkMemberInfo runs.
            if (it.admission == true) {
                // The step comes from the last order status emission; if none has arrived yet it
                // is empty and goes to navigateToStep as "".
                val mainStatus = loanMainModel?.step ?: ""

                // A non-numeric or empty step counts as 0, so it never takes this branch.
                if ((mainStatus.toIntOrNull() ?: 0) >= "3".toInt()) {
                    // A null question list counts as 0 and passes this check.
                    if ((UserSession.getUserInfo().questions?.size ?: 0) <= 14) {
                        saveStep(mainStatus)
                        navigateCreditHistory()
                        return@observe
                    }
                }
                // Steps "5" and "6" are saved and followed by a member info check rather than
                // routed through navigateToStep.
                if (mainStatus != "5" && mainStatus != "6") {
                    navigateToStep(mainStatus)
                } else {
                    saveStep(mainStatus)
                    viewModel?.checkMemberInfo(this)
                }
            }
        }

        viewModel?.livingRiskLiveData?.observe(this) {
            // A null liveness starts a fresh detection with the full limit; true subtracts the
            // used count (limit 3, used 1 gives 2) and does nothing once that reaches 0; false
            // goes straight to the bank step.
            if (it.liveness == null) {
                startLivenessDetection()
            } else if (it.liveness == true) {
                val usedCount = it.livingUsedCount?.toIntOrNull() ?: 0
                val remainingCount = getLiveDetectionCount() - usedCount
                if (remainingCount > 0) {
                    startLivenessWithCount(remainingCount)
                }
            } else {
                ensureBankAdded()
            }
        }
    }

    fun navigateCreditHistory() {
        ARouter.getInstance().build("/money/CreditHistoryActivity")
            .navigation()
    }

    fun navigateToOrderDetail(order: OrderModel?) {
        ARouter.getInstance().build("/my/OrderDetailActivity")
            .withSerializable("key_order_info", order)
            .navigation()
    }

    /**
     * The label flag picks one of two detection screens, and both receive the remaining attempt
     * count.
     */
    fun startLivenessWithCount(remainingCount: Int) {
        val route = if (isKeyLabeled("APP_LIVE_DETECTION_RANDOM_NUMBER")) {
            "/money/FaceDetectionActivity"
        } else {
            "/money/LivenessDetectionActivity"
        }
        ARouter.getInstance().build(route)
            .withInt("liveRemainingCount", remainingCount)
            .navigation()
    }

    /**
     * Uses the full limit with no used attempts taken off; when detection is off, the flow goes to
     * the bank step instead.
     */
    fun startLivenessDetection() {
        val remainingCount = getLiveDetectionCount()
        if (isLiveDetectionEnabled()) {
            if (remainingCount <= 0) {
                ToastUtil.showToast(resources.getString(R.string.text_liveness_detect_exceeded_times))
            } else {
                startLivenessWithCount(remainingCount)
            }
        } else {
            ensureBankAdded()
        }
    }

    fun setupBanner() {
        binding.bannerOrderDetailPage.apply {
            addBannerLifecycleObserver(this@BaseOrderDetailActivity)
                .setAdapter(imageAdapter)
                .setIndicator(CircleIndicator(this@BaseOrderDetailActivity))
            // A click event is tracked only when the item has an id. HTTP links open through
            // AppConfig.openUrl; any other link, including an empty one, goes to openLink.
            setOnBannerListener { data, _ ->
                val article = data as ActivityDataModel? ?: return@setOnBannerListener
                val linkUrl = article.linkAddr ?: ""
                val id = article.id ?: ""
                if (id.isNotEmpty()) {
                    EventTracker.trackEvent("orderdetails_banner_click", mapOf("id" to id))
                }

                if (linkUrl.isNotEmpty() && with(StringUtils) { linkUrl.isHttpUrl() }) {
                    AppConfig.openUrl(this@BaseOrderDetailActivity, linkUrl)
                 } else {
                    openLink(linkUrl)
                }
            }
        }
    }

    private fun setBannerData(data: List<ActivityDataModel?>) {
        Logger.d("BaseOrderDetailActivity", "setBannerData size:${data.size}")
        // An empty list hides the banner and stops here; otherwise the banner resets to the first
        // page before the new data is set.
        binding.bannerOrderDetailPage.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
        if (data.isEmpty()) return
        binding.bannerOrderDetailPage.setCurrentItem(0)
        binding.bannerOrderDetailPage.setDatas(data)
        trackBannerExposure(data)
    }

    open fun openLink(linkUrl: String) {
    }

    private fun onConfirmCreditClick() {
        EventTracker.trackEvent(
            "home_confirm_credit_click", mapOf("isReloan" to if (isDoubleLoan()) "reloan" else "loan")
        )
        // The click event is tracked even when the credit order is missing and no navigation
        // follows.
        val creditOrderList = loanMainModel?.creditOrderList ?: return

        ARouter.getInstance().build("/money/ConfirmOrderActivity")
            .withSerializable("orderData", creditOrderList)
            .navigation()
    }

    /**
     * Every branch needs an app channel, and unknown page types do nothing. The admission
     * request's answer arrives later through the checkAdmissionLiveData observer set up in
     * initData.
     */
    fun onPageAction(pageType: String) {
        when (pageType) {
            PAGE.INCOME_STATUS_LAST.text -> {
                if (!UserSession.hasAppChannel()) return
                if (isDoubleLoan()) return
                viewModel?.getCheckAdmission(this, "", UserSession.getUserInfo().custId ?: "", false)
            }
            PAGE.CONFIRM_LOAN.text -> {
                if (!UserSession.hasAppChannel()) return
                val order = loanMainModel?.creditOrderList ?: return
                // The confirm screen opens only for this review state combined with userStatus
                // "12".
                if (order.isStatUenderReview && order.userStatus == "12") {
                    onConfirmCreditClick()
                }
            }
            PAGE.LAST_ORDER_DETAILS.text -> {
                if (!UserSession.hasAppChannel()) return
                val order = loanMainModel?.creditOrderList ?: return
                navigateToOrderDetail(order)
            }
            PAGE.LAST_REPAYMENT.text -> {
                if (!UserSession.hasAppChannel()) return
                val order = loanMainModel?.creditOrderList
                // A null order fails both checks, so repayment opens only for repayment or overdue
                // orders.
                if (order?.isStateRepayment == true || order?.isStateOverdue == true) {
                    EventTracker.trackEvent("homepage_repay_ck")
                    openRepayUrl(order)
                }
            }
        }
    }

    private fun navigateToAddBank() {
        ARouter.getInstance().build("/money/AddBankActivity")
            .withString("status", "0")
            .navigation()
    }

    fun ensureBankAdded() {
        // The bank screen opens only when isDoubleLoan() is false; otherwise this call does
        // nothing.
        val needAddBank = !isDoubleLoan()
        if (needAddBank) {
            navigateToAddBank()
        }
    }

    companion object

}
