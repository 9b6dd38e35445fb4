/*
 * The base gathers the home data through HomeViewModel LiveData and leaves the drawing to
 * subclasses through open callbacks. refreshHomeData runs each time the tab becomes visible and,
 * when logged in, asks for the order status, the profile and the coupons. onMainData stores the
 * status in mainModel, picks the card, then asks for that status's banner and replays the coupons.
 * The apply path is a chain of server answers: admission, then step routing or the member info
 * check, then the living risk query, then liveness or the bank page. handleActionPage defers until
 * mainModel is set, and the repay, rollover and confirm actions return early while it is null.
 */
package com.jalmezo.mexico.money

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.logging.AppConfig
import com.alibaba.android.arouter.launcher.ARouter
import com.bridenia.basic.base.BaseActivity
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AppKeyProvider
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.adapter.ActivityBannerAdapter
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.base.BaseLoanFragment
import com.jalmezo.mexico.databinding.HomeFragmentBinding
import com.jalmezo.mexico.dialog.FreezingPeriodDialog
import com.jalmezo.mexico.enum_.ActivityType
import com.jalmezo.mexico.enum_.CouponStatus
import com.jalmezo.mexico.enum_.PAGE
import com.jalmezo.mexico.model.ActivityDataModel
import com.jalmezo.mexico.model.BlackListInfoModel
import com.jalmezo.mexico.model.CouponModel
import com.jalmezo.mexico.model.LoanMainModel
import com.jalmezo.mexico.model.OrderModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.third.GooglePlayReview
import com.jalmezo.mexico.util.ApiHostProvider
import com.jalmezo.mexico.util.PushHandler
import com.jalmezo.mexico.util.RouteUtil
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.createParamMap
import com.jalmezo.mexico.util.formatMoney
import com.jalmezo.mexico.util.getLiveDetectionCount
import com.jalmezo.mexico.util.isDoubleLoan
import com.jalmezo.mexico.util.isKeyLabeled
import com.jalmezo.mexico.util.isLiveDetectionEnabled
import com.jalmezo.mexico.util.navigateToStep
import com.jalmezo.mexico.util.saveStep
import com.jalmezo.mexico.viewModel.HomeShareVM
import com.jalmezo.mexico.viewModel.HomeViewModel
import logging.Logger

/**
 * The home tab: loads the last order (ProjectBaseVM.queryStatus), the banner activities and the
 * user's coupons, and hands the state to the subclass callbacks (unLoginType, onOrderStatus,
 * onCreditRepaymentState, onCommonActivities, onCreditListChanged). It also runs the card's
 * actions: apply, confirm, repay, rollover, the permission statement and banner clicks.
 */
open class BaseHomeFragment<VM : HomeViewModel> : BaseLoanFragment<VM>() {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        HomeFragmentBinding.inflate(layoutInflater)
    }

    /** The last order status the server sent; null before the first load and when logged out. */
    var mainModel: LoanMainModel? = null

    /** A page a push message named before the home data had loaded; onMainData opens it. */
    private var pendingActionPage: String? = null

    val imageAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ActivityBannerAdapter(requireContext(), mutableListOf())
    }

    /**
     * Created on first use, since requireActivity needs the fragment attached.
     */
    val googlePlayReview by lazy(LazyThreadSafetyMode.NONE) {
        GooglePlayReview(requireActivity())
    }

    /** Shared with the host activity, so the mine tab sees the coupon count. */
    private val shareViewModel by ViewModelLazy(
        HomeShareVM::class,
        ActivityViewModelStoreProvider(this),
        ActivityViewModelFactoryProvider(this)
    )

    /**
     * Stays null when the host is not a BaseLoanActivity, and then the permission check is
     * skipped.
     */
    private var permissionWrapper: HomeRequestPermissionWrapper? = null

    /** Set while the permission requests of the home page are out; cleared by resetState. */
    private var permissionRequesting = false

    /**
     * The view model calls take the host as a BaseActivity; the cast runs on each read.
     */
    private val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result launchers of the wrapper must be registered before the fragment starts.
        val host = activity
        if (host is BaseLoanActivity<*>) {
            permissionWrapper = HomeRequestPermissionWrapper(host, this, viewModel)
        }
    }

    override fun getChildView(): View {
        return binding.root
    }

    /**
     * Left empty; the no-argument initViews below runs from onViewCreated instead.
     */
    override fun initViews(childView: View, savedInstanceState: Bundle?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than from onCreateView, since the views use viewLifecycleOwner.
        initViews()
        initData()
    }

    open fun initViews() {
    }

    open fun initData() {
        viewModel?.orderStatusLiveData?.observe(viewLifecycleOwner) {
            onMainData(it)
        }
        viewModel?.activityListLiveData?.observe(viewLifecycleOwner) { activities ->
            // Only common activities of the home page (or of no page in particular) go on the banner.
            val data = activities.filter {
                (it.activityArea.isNullOrEmpty() || it.activityArea!!.startsWith(HOME_AREA)) &&
                    (it.activityType.isNullOrEmpty() || it.activityType == ActivityType.COMMON_ACTIVITY.text)
            }.toMutableList()
            onCommonActivities(data)
        }
        viewModel?.couponLiveData?.observe(viewLifecycleOwner) { coupons ->
            shareViewModel.shareList.value = coupons
            // mainModel may still be null here; onMainData shows the coupons again with the order
            // once it arrives.
            onCreditListChanged(coupons.toMutableList(), mainModel?.creditOrderList)
        }
        viewModel?.userInfoLiveData?.observe(viewLifecycleOwner, UserInfoObserver)
        viewModel?.checkAdmissionLiveData?.observe(viewLifecycleOwner) {
            // A null admission counts as not passed.
            if (it.admission == true) {
                onAdmissionPassed()
            } else if (viewModel?.showFreezing == true) {
                // The apply check asked for the freezing notice: the user cannot apply yet.
                FreezingPeriodDialog(requireActivity()).show()
            }
        }
        viewModel?.livenessLiveData?.observe(viewLifecycleOwner) {
            // The member info check passed: ask whether a liveness detection is still needed.
            if (it) {
                viewModel?.queryLivingRiskInfo(baseActivity, LIVING_RISK_TYPE, false)
            }
        }
        // A null liveness starts a full detection. true starts one with the tries left: e.g. 3
        // allowed and "1" used gives 2, and 0 or less starts nothing, while an unparsable count
        // reads as 0 used. false goes on to the bank step.
        viewModel?.livingRiskLiveData?.observe(viewLifecycleOwner) {
            if (it.liveness == null) {
                startLivenessDetection()
            } else if (it.liveness == true) {
                val remainingCount = getLiveDetectionCount() - (it.livingUsedCount?.toIntOrNull() ?: 0)
                if (remainingCount > 0) {
                    startLivenessWithCount(remainingCount)
                }
            } else {
                ensureBankAdded()
            }
        }
        // Only the first product opens, and only if it has an app URL.
        viewModel?.superProductList?.observe(viewLifecycleOwner) { products ->
            val product = products.firstOrNull() ?: return@observe
            val appUrl = product.appUrl ?: ""
            if (appUrl.isNotEmpty()) {
                RouteUtil.openWebView(appUrl, product.appName, createParamMap(), isAddSign = false)
            }
        }
    }

    override fun onUserVisible() {
        super.onUserVisible()
        refreshHomeData()
        // The flag keeps later visits from starting the requests again until resetState clears it.
        if (UserSession.hasAppChannel() && !permissionRequesting) {
            permissionRequesting = true
            permissionWrapper?.checkPermissions()
        }
    }

    override fun reportStayDuration() {
        // An enterTime of 0 means no start was recorded, so nothing is reported.
        if (enterTime == 0L) return
        EventTracker.trackPageViewEvent(
            "homepage",
            mutableMapOf("start_time" to enterTime, "end_time" to System.currentTimeMillis())
        )
        super.reportStayDuration()
    }

    /**
     * Reloads the page: logged in, the last order status, the profile and the available coupons
     * (the banner follows the status); logged out, the apply card and the banner for no order.
     */
    fun refreshHomeData() {
        // The requests and views need the fragment attached; a call after detach does nothing.
        if (!isAdded) return
        if (UserSession.hasAppChannel()) {
            viewModel?.queryStatus(baseActivity)
            viewModel?.queryUser(baseActivity)
            viewModel?.loadCoupons(
                baseActivity,
                listOf(CouponStatus.STATUS_AVAILABLE.status),
                CouponTypesProvider()
            )
        } else {
            // The old order and the shared coupon list are cleared first, so the subclass and the
            // mine tab show no data from before logout.
            mainModel = null
            shareViewModel.shareList.value = emptyList()
            unLoginType(isRefused = false, isLogin = false, blackInfo = null)
            viewModel?.queryActivityList(baseActivity, null)
        }
    }

    /**
     * Puts the product's offer on the apply card (its maximum on the seek bar, its minimum and
     * term) and picks the card for the last order: none or finished, the apply card; refused, the
     * apply card with the blacklist info; under review or disbursing, the progress card; in
     * repayment or overdue, the repayment card. Then opens a page a push message named.
     */
    private fun onMainData(data: LoanMainModel) {
        mainModel = data
        data.productList?.let { product ->
            val limitMax = product.limitMax.toDoubleOrNull()?.toInt() ?: 0
            binding.llDefaultPage.moneySeekBar.max = limitMax
            // The seek bar starts at the maximum.
            binding.llDefaultPage.moneySeekBar.progress = limitMax
            binding.llDefaultPage.tvMinAmount.text = formatMoney(product.limitMin)
            binding.llDefaultPage.tvMaxLongDay.text =
                "${product.limitInterval} ${getString(R.string.str_main_unitStrDay)}"
        }
        val order = data.creditOrderList
        Logger.d(TAG, "onMainData status:${order?.status}")
        // The order of the checks matters: overdue is tested before repayment, and only the first
        // true branch runs.
        when {
            order == null -> unLoginType(isRefused = false, isLogin = true, blackInfo = null)
            order.isStateOverdue -> onCreditRepaymentState(true, order, data)
            order.isStateRepayment -> onCreditRepaymentState(false, order, data)
            order.isStatUenderReview -> onOrderStatus(true, order)
            order.isStateLoanIn || order.isOrderStateLoading -> onOrderStatus(false, order)
            order.isStateRefused -> unLoginType(isRefused = true, isLogin = true, blackInfo = order.blackListInfo)
            else -> unLoginType(isRefused = false, isLogin = true, blackInfo = null)
        }
        // Each status load asks again for the banner of that status, or for no order when the
        // order is null.
        viewModel?.queryActivityList(baseActivity, order?.status)
        // The coupon bubbles depend on the order, so a coupon list that came first is shown again.
        viewModel?.couponLiveData?.value?.let {
            onCreditListChanged(it.toMutableList(), order)
        }
        // Cleared before handling, so the next status load does not open the page a second time.
        pendingActionPage?.let {
            pendingActionPage = null
            handleActionPage(it)
        }
    }

    /**
     * The apply card: not logged in, refused (blacklist info), or free to apply.
     */
    open fun unLoginType(isRefused: Boolean, isLogin: Boolean, blackInfo: BlackListInfoModel?) {
    }

    /** The repayment card of an order in repayment or overdue. */
    open fun onCreditRepaymentState(isOverdue: Boolean, orderModel: OrderModel, data: LoanMainModel?) {
    }

    /** The progress card: under review (true) or disbursing (false). */
    open fun onOrderStatus(isUnderViewStatus: Boolean, orderModel: OrderModel) {
    }

    /** The user's available coupons with the last order (null when there is none). */
    open fun onCreditListChanged(data: MutableList<CouponModel?>, orderModel: OrderModel?) {
    }

    /** The banner activities of the current order state. */
    open fun onCommonActivities(data: MutableList<ActivityDataModel>) {
    }

    /**
     * One event per item; a null item or a null id reports an empty id.
     */
    fun reportBannerPages(data: List<ActivityDataModel?>) {
        for (item in data) {
            EventTracker.trackEvent("homepage_banner_page", mapOf("id" to item?.id.orEmpty()))
        }
    }

    /**
     * A loan-market activity loads its products (the first one opens); an http link opens in the
     * browser; any other link is an app page, routed like a push message.
     */
    fun onBannerClick(data: ActivityDataModel) {
        val id = data.id ?: ""
        if (id.isNotEmpty()) {
            EventTracker.trackEvent("homepage_banner_click", mapOf("id" to id))
        }
        val linkUrl = data.linkAddr ?: ""
        // isLoanMarket is checked first, so a loan-market activity's link is never opened.
        if (data.isLoanMarket == true) {
            viewModel?.queryLoanSuperProductList(baseActivity, data)
        } else if (linkUrl.isNotEmpty() && with(StringUtils) { linkUrl.isHttpUrl() }) {
            AppConfig.openUrl(requireContext(), linkUrl)
        } else if (linkUrl.isNotEmpty()) {
            // The link goes through PushHandler with a OneLinkEventHandler bound to this fragment.
            PushHandler.navigate("2", linkUrl, OneLinkEventHandler(this))
        }
    }

    /** Runs an app page named by a push message or a banner link, once the home data has loaded. */
    fun handleActionPage(actionPage: String) {
        // A logged-out user always goes to login, whatever the page.
        if (!UserSession.hasAppChannel()) {
            RouteUtil.goLogin()
            return
        }
        // Before the first status load only the last page named is kept; an earlier one is
        // replaced.
        if (mainModel == null) {
            pendingActionPage = actionPage
            return
        }
        val order = mainModel?.creditOrderList
        // A page name not listed here does nothing.
        when (actionPage) {
            PAGE.INCOME_STATUS_LAST.text -> onApplyClick()
            PAGE.CONFIRM_LOAN.text -> {
                // Opens only for an order under review whose userStatus is "12"; otherwise nothing
                // happens.
                if (order != null && order.isStatUenderReview && order.userStatus == "12") {
                    openConfirmCreditOrder()
                }
            }
            PAGE.LAST_ORDER_DETAILS.text -> {
                if (order != null) {
                    ARouter.getInstance().build("/my/OrderDetailActivity")
                        .withSerializable("key_order_info", order)
                        .navigation()
                }
            }
            PAGE.LAST_REPAYMENT.text -> startRepayment()
        }
    }

    /** Called when the permission requests of the page are over, whatever their result. */
    fun resetState() {
        permissionRequesting = false
    }

    /**
     * Apply: logged out goes to login; a user with an order in progress is told so; otherwise the
     * admission check runs and, once passed, the application goes on at the user's step.
     */
    fun onApplyClick() {
        EventTracker.trackEvent("home_apply_click", mapOf("isReloan" to if (isDoubleLoan()) "reloan" else "loan"))
        if (!UserSession.hasAppChannel()) {
            RouteUtil.goLogin()
            return
        }
        val custId = UserSession.getUserInfo().custId ?: ""
        // The answer comes back on checkAdmissionLiveData, which calls onAdmissionPassed when it
        // passes.
        viewModel?.getCheckAdmission(baseActivity, "", custId, true)
    }

    private fun onAdmissionPassed() {
        // The step from the status load wins over the stored profile's; when neither has one it is
        // "", which reads as 0 below.
        val step = mainModel?.step ?: UserSession.getUserInfo().step ?: ""
        // E.g. step "4" with 10 questions goes to the credit history page, while step "2" or 20
        // questions falls through; so steps 5 and 6 reach the member info check only with more
        // than 14 questions.
        if ((step.toIntOrNull() ?: 0) >= 3 && (UserSession.getUserInfo().questions?.size ?: 0) <= 14) {
            saveStep(step)
            ARouter.getInstance().build("/money/CreditHistoryActivity").navigation()
            return
        }
        if (step != "5" && step != "6") {
            navigateToStep(step)
        } else {
            saveStep(step)
            // Its answer arrives on livenessLiveData, which then starts the living risk query.
            viewModel?.checkMemberInfo(baseActivity)
        }
    }

    private fun startLivenessWithCount(remainingCount: Int) {
        // The labelled key picks the face detection page; both pages get the tries left.
        val route = if (isKeyLabeled("APP_LIVE_DETECTION_RANDOM_NUMBER")) {
            "/money/FaceDetectionActivity"
        } else {
            "/money/LivenessDetectionActivity"
        }
        ARouter.getInstance().build(route)
            .withInt("liveRemainingCount", remainingCount)
            .navigation()
    }

    private fun startLivenessDetection() {
        val remainingCount = getLiveDetectionCount()
        if (isLiveDetectionEnabled()) {
            // Enabled but with no tries left, the user is only told, and the bank step does not
            // follow.
            if (remainingCount <= 0) {
                ToastUtil.showToast(resources.getString(R.string.text_liveness_detect_exceeded_times))
            } else {
                startLivenessWithCount(remainingCount)
            }
        } else {
            ensureBankAdded()
        }
    }

    private fun ensureBankAdded() {
        // A repeat loan skips the bank page, so the chain ends here; status "0" makes
        // AddBankActivity create the application after binding.
        if (!isDoubleLoan()) {
            ARouter.getInstance().build("/money/AddBankActivity")
                .withString("status", "0")
                .navigation()
        }
    }

    /** Confirm the approved credit: the confirm order page with the last order. */
    fun openConfirmCreditOrder() {
        EventTracker.trackEvent(
            "home_confirm_credit_click", mapOf("isReloan" to if (isDoubleLoan()) "reloan" else "loan")
        )
        // The event is tracked even when there is no order to open.
        val creditOrder = mainModel?.creditOrderList ?: return
        ARouter.getInstance().build("/money/ConfirmOrderActivity")
            .withSerializable("orderData", creditOrder)
            .navigation()
    }

    /** Repay the last order (in repayment or overdue) in the repayment H5 page. */
    fun startRepayment() {
        val order = mainModel?.creditOrderList ?: return
        // Only an order in repayment or overdue may be repaid; any other order returns before the
        // event.
        if (!order.isStateRepayment && !order.isStateOverdue) return
        EventTracker.trackEvent("homepage_repay_ck")
        val map = createParamMap().apply {
            put("userNo", AppSettings.userNo)
            put("mid", order.mid ?: "")
            put("bizId", order.bizId ?: "")
            put("lid", order.lid ?: "")
            put("isAdvance", "0")
            put("payType", "2")
            put("clientId", AppKeyProvider.appKey)
        }
        RouteUtil.openWebView(
            ApiHostProvider.getBaseUrl() + "/h5/initiateRepayment",
            getString(R.string.str_require_pay),
            map,
            true
        )
    }

    /** Roll the last order over in the rollover H5 page. */
    fun openRepayPostpone() {
        // Unlike startRepayment, the order state is not checked here.
        val order = mainModel?.creditOrderList ?: return
        val map = createParamMap().apply {
            put("userNo", AppSettings.userNo)
            put("mid", order.mid)
            put("bizId", order.bizId)
            put("lid", order.lid)
            put("payType", "2")
            put("clientId", AppKeyProvider.appKey)
        }
        RouteUtil.openWebView(
            "https://www.lending-app.example/repay_postpone.html",
            getString(R.string.initiate_a_rollover),
            map,
            true
        )
    }

    /** The permission statement page, opened from the home page. */
    fun openPermissionStatement() {
        // isFromMainPage and source tell the statement page it was opened from home.
        ARouter.getInstance().build("/money/PermissionStatementActivity")
            .withBoolean("isFromMainPage", true)
            .withString("source", "home")
            .navigation()
    }

    companion object {
        private const val TAG = "BaseHomeFragment"
        /**
         * The type sent with the living risk query after the member info check passes.
         */
        private const val LIVING_RISK_TYPE = "realName"
        /**
         * Matched with startsWith against activityArea, so any area beginning with HOME passes the
         * banner filter.
         */
        private const val HOME_AREA = "HOME"
    }
}
