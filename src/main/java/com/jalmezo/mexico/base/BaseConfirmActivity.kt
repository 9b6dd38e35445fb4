/*
 * Runs the shared flow of a loan order confirmation page. On creation it reads the order from the
 * intent, asks ConfirmOrderVM for bank cards and products, and observes the view model's LiveData
 * to fill product, quota, coupon, card and order-result state. Products feed
 * configureProductQuota, which builds the amount steps and a default step index for setQuotaList.
 * An amount goes through submitLoan for a trial, whose result starts the coupon query, and
 * submitOrder sends the final request. Subclasses draw the UI through the open hooks, and a back
 * press can pass through two one-time retention dialogs before the main page opens.
 */
package com.jalmezo.mexico.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bridenia.basic.extension.dpToPxFloat
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.databinding.ActivityConfirmOrderBinding
import com.jalmezo.mexico.dialog.BankInfoDialog
import com.jalmezo.mexico.dialog.CommonSelectDialog
import com.jalmezo.mexico.dialog.CommonTipsDialog
import com.jalmezo.mexico.dialog.CouponListDialog
import com.jalmezo.mexico.dialog.HomeCouponDialog
import com.jalmezo.mexico.dialog.RetainDialog
import com.jalmezo.mexico.enum_.CommentDialogType
import com.jalmezo.mexico.enum_.CouponStatus
import com.jalmezo.mexico.enum_.CouponType
import com.jalmezo.mexico.enum_.TDEventNode
import com.jalmezo.mexico.model.AppConfigModel
import com.jalmezo.mexico.model.AvailableProductModel
import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.model.ContractDataModel
import com.jalmezo.mexico.model.CouponModel
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.FavorableCommentReq
import com.jalmezo.mexico.model.OrderModel
import com.jalmezo.mexico.model.ProductTrialModel
import com.jalmezo.mexico.model.TDAntiFraudReq
import com.jalmezo.mexico.model.UserConfirmOrderModel
import com.jalmezo.mexico.model.UserConfirmOrderRequest
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.LoanSuperProductStore
import com.jalmezo.mexico.util.RouteUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createParamMap
import com.jalmezo.mexico.util.createStringMap
import com.jalmezo.mexico.util.isDoubleLoan
import com.jalmezo.mexico.util.isKeyLabeled
import com.jalmezo.mexico.util.isOrderPageDialogEnabled
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.ConfirmOrderVM
import app.logging.AppConfig
import logging.Logger
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 确认订单页面顶层基类，面向所有确认订单相关页面
 * 特性
 * - 提供订单确认流程所需的最小公共能力：参数保存与访问、生命周期中初始化和事件上报。
 * - 子类负责具体页面 UI 事件触发（如选择优惠券、打开银行卡、确认下单等）。
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
open class BaseConfirmActivity<T> : BaseLoanActivity<ConfirmOrderVM>() {

    companion object

    //----------------------------------------- 属性初始化 --------------------------------------/
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        // The inflated root is handed to setPageContentView in onCreate, so the first access must
        // happen after the activity has a layout inflater.
        ActivityConfirmOrderBinding.inflate(layoutInflater)
    }

    // 金额试算结果
    var confirmOrderResult: ProductTrialModel? = null

    // 是否是超级产品
    var isLoanSuperProduct = false
        /**
         * Set only in loadInitialData from the "loan_super_product" intent extra, before any query
         * runs. Contract data, routing, queries and back handling all branch on it.
         */
        private set

    // 产品列表（原始数据）
    val productListData: MutableList<AvailableProductModel?> by lazy(LazyThreadSafetyMode.NONE) {
        mutableListOf()
    }

    // 当前选择的产品信息
    var selectedProduct: AvailableProductModel? = null

    // 当前产品序号
    var productQuotaIndex: Int = 0

    // 用户选择的银行卡信息
    var selectedBankCard: CustomerProfile? = null
        /**
         * Filled only by loadBankCard, from the user session or from LoanSuperProductStore.
         * submitOrder reads the card name, number and bank id from it.
         */
        private set

    // 基础配置信息
    val appConfig: AppConfigModel? by lazy(LazyThreadSafetyMode.NONE) {
        UserSession.getAppConfig()
    }

    // 是否是双贷用户
    val isDoubleLoan by lazy(LazyThreadSafetyMode.NONE) { isDoubleLoan() }

    // 事件开始时间（打点用）
    var orderStartTime: Long = 0

    /*************************************************************************************************/

    // 贷款用途
    val arrayBorrowingPurposes by lazy(LazyThreadSafetyMode.NONE) { resources.getStringArray(R.array.array_borrowing_purposes) }

    // 弹窗可用枚举数据
    val retainEnumData by lazy(LazyThreadSafetyMode.NONE) {
        // The option list passed to the retain dialog each time showRetainDialog opens it.
        resources.getStringArray(R.array.order_page_dialog_enum).toList()
    }
    val isShowOrderPageDialog by lazy(LazyThreadSafetyMode.NONE) {
        // Together with notification permission, this decides whether the retain-status query in
        // loadInitialData runs and whether handleBackAction may show the retain dialog.
        isOrderPageDialogEnabled()
    }

    // 优惠券列表数据
    val couponListData by lazy(LazyThreadSafetyMode.NONE) { mutableListOf<CouponModel>() }

    // 需要查询的优惠券类型（提额券和利率减免券）
    val queryCouponType by lazy(LazyThreadSafetyMode.NONE) {
        // Only these two coupon type codes are requested in refreshCouponList. submitOrder maps
        // each of them to a different request field.
        listOf(
            CouponType.INCREASE_COUPON.value,
            CouponType.RATE_DEDUCTION_COUPON.value
        )
    }

    //优惠券 选中数据
    var selectedCoupon: CouponModel? = null

    /*************************************************************************************************/

    // 优惠券Dialog，注意：需要先加载数据
    val selectCouponDialog: CouponListDialog by lazy(LazyThreadSafetyMode.NONE) {
        CouponListDialog(this) {
            // Picking the coupon that is already selected does nothing, so onSelectedCouponChanged
            // fires only on a real change.
            if (selectedCoupon == it) return@CouponListDialog
            selectedCoupon = it
            onSelectedCouponChanged(it)
        }
    }

    // 银行卡Dialog，注意：需要先加载数据
    val bankInfoDialog: BankInfoDialog by lazy(LazyThreadSafetyMode.NONE) {
        BankInfoDialog(this, object : BankInfoDialog.BankCardSelectListener {
            override fun onBankCardSelected(data: BankCardModel) {
                if (data != null) {
                    this@BaseConfirmActivity.onBankCardSelected(data)
                }
            }

            override fun onAddBankCard() {
                // Opens the add-card page with request code 9999. onActivityResult handles the
                // result.
                openAddBankPage()
            }
        })
    }

    // 贷款用途选择
    val borrowingPurposesDialog: CommonSelectDialog by lazy(LazyThreadSafetyMode.NONE) {
        CommonSelectDialog(this, object : CommonSelectDialog.ItemSelectListener {
            override fun close(position: Int, data: String) {
                onBorrowingPurposeSelected(data)
            }
        }).apply {
            setOnDismissListener {
                // Reports the time the purpose dialog was open, from the stored orderStartTime to
                // now. It then clears the start time so a later report cannot reuse it.
                trackPageEvent("purpose", orderStartTime, System.currentTimeMillis())
                orderStartTime = 0
            }
        }
    }

    // 挽留dialog
    val retainDialog: RetainDialog by lazy(LazyThreadSafetyMode.NONE) {
        // Stamps the answer with the current bizId and the confirm-page retain type before
        // submitting it. Only status "1" shows a success toast and leaves the page; any other
        // status keeps the user here.
        RetainDialog(this) { data ->
            data.bizId = getBizId()
            data.type = CommentDialogType.CONFIRM_ORDER_PAGE_RETAIN_DIALOG.value
            getViewModel()?.submitRetain(data)
            if (data.status == "1") {
                ToastUtil.showToast(resources.getString(R.string.text_submit_success))
                toMainPage()
            }
        }
    }

    // 最低借款金额提示
    private val minLoanAmountTips by lazy(LazyThreadSafetyMode.NONE) {
        getString(R.string.text_please_borrow_at_least_the_amount)
    }

    // 当前贷款申请Id
    private var bizId = ""

    /*************************** coupon ************** */
    val selectRateDeductionCouponList by lazy(LazyThreadSafetyMode.NONE) { mutableListOf<String>() }

    val showRetainCouponDialog by lazy(LazyThreadSafetyMode.NONE) {
        // Turns on the coupon retention dialog on back press and the query for its shown status.
        isKeyLabeled("ORDER_PAGE_COUPON_DIALOG_RANDOM_NUMBER")
    }

    // 普通页面优惠券返回弹窗
    val couponRetainDialog by lazy {
        // The callback first records the user's action, stamped with bizId and the coupon-retain
        // type, and only then acts on it.
        HomeCouponDialog(this) { _, action, _ ->
            val submitData = FavorableCommentReq(status = action.toString())
            submitData.bizId = getBizId()
            submitData.type = CommentDialogType.ORDER_PAGE_COUPON_RETAIN_DIALOG.value
            getViewModel()?.submitRetain(submitData)
            // Action 0 (leave or close) only records the answer. Action 2 leaves the page. Any
            // other value (1, use) selects the first coupon.
            if (action == 0) return@HomeCouponDialog
            if (action == 2) {
                toMainPage()
            } else {
                selectDefaultCoupon()
            }
        }
    }

    // 银行卡列表
    private val bankCardList = mutableListOf<BankCardModel>()

    // 风险等级
    private var riskLevel = ""

    // 挽留弹窗是否已展示
    private var retainDialogShown = false

    // 优惠券挽留弹窗是否已展示
    private var couponRetainShown = false

    // 超级产品数据
    val loanSuperProductData by lazy { LoanSuperProductStore.loanSuperProduct }

    val roundedCornerOptions by lazy {
        // Center-crops the image and rounds its corners by 4 dp. Used for the super product logo
        // in showSuperProductHeader.
        RequestOptions().transform(
            CenterCrop(),
            RoundedCorners(4f.dpToPxFloat().toInt())
        )
    }

    /*************************************************************************************************/

    // 页面视图创建后回调
    open fun onViewsReady() {}


    //----------------------------------------- 公共方法 ----------------------------------------/

    // 获取归因数据
    fun buildTrackParams(): Map<String, Any?> {
        // 通用参数
        val paramMap = createParamMap()

        // Super product orders take their user number, mid and app name from
        // LoanSuperProductStore; other orders take them from AppSettings.
        val contractData = if (isLoanSuperProduct) {
            buildSuperContract()
        } else {
            buildDefaultContract()
        }

        paramMap["applyTime"] = System.currentTimeMillis()
        paramMap["did"] = selectedProduct?.did ?: ""
        paramMap["mid"] = contractData.mid ?: ""
        // riskLevel holds "default" when the intent carried no order data.
        paramMap["riskGrade"] = riskLevel
        paramMap["userNo"] = contractData.userNo ?: ""
        paramMap["appName"] = contractData.appName ?: ""
        paramMap["bizId"] = bizId
        return paramMap
    }

    /**
     * 过滤产品数据并计算额度
     */
    private fun setProductList(originProductData: List<AvailableProductModel?>) {
        //  兼容处理，去掉 intervalStart 为空或为 0 的数据
        val productData = originProductData.filter {
            // Products whose intervalStart is null or 0 are dropped. Every product kept can
            // therefore give submitOrder a period.
            val intervalStart = it?.intervalStart
            intervalStart != null && intervalStart != 0
        }
        // If nothing survives the filter, the current selection and list stay as they were and no
        // hooks fire.
        if (productData.isEmpty()) return
        selectedProduct = productData[0]
        // Appends without clearing; resetState is the only place that empties the list.
        productListData.addAll(productData)
        // Uses productQuotaIndex as it stands, so the quota steps come from the product at that
        // index, not always from the first product.
        configureProductQuota()

        // 产品数据更新后回调
        onCouponsUpdated()
    }

    // 重置产品和优惠券数据并重新查询产品
    private fun resetState() {
        productListData.clear()
        selectedProduct = null
        confirmOrderResult = null
        selectedCoupon = null
        // Tells subclasses the coupon is cleared before the product list is queried again. A new
        // trial result then reloads coupons through refreshCouponList.
        onSelectedCouponChanged(null)
        queryProductList()
    }

    // 产品数据更新后回调
    open fun onCouponsUpdated() {}

    /**
     * 提交订单逻辑（所有子类共用）
     * @param loanAmount 贷款金额
     * @param borrowingPurposes 贷款用途
     */
    fun submitOrder(loanAmount: String, borrowingPurposes: String) {
        // A missing card or product turns each field into an empty string; the request is still
        // sent.
        val card = selectedBankCard
        val name = card?.cardName ?: ""
        val num = card?.cardNo ?: ""
        val bankId = card?.bankId ?: ""
        val productType = selectedProduct?.productType ?: ""
        val productName = selectedProduct?.productName ?: ""
        val did = selectedProduct?.did ?: ""

        val grantcreditAmount = selectedProduct?.grantcreditAmount ?: ""
        val creditEnhancementAmount = selectedProduct?.creditEnhancementAmount ?: ""
        val orderRequest = UserConfirmOrderRequest(
            applyAmount = loanAmount,
            applyPeriod = (selectedProduct?.intervalStart ?: did).toString(),
            productName = productName,
            productType = productType.toString(),
            grantcreditAmount = grantcreditAmount,
            bizId = bizId,
            loanPurpose = borrowingPurposes,
            riskLevel = riskLevel,
            bankName = name,
            cardNo = num,
            bankId = bankId,
            creditEnhancementAmount = creditEnhancementAmount
        )

        // An increase coupon goes into raiseCreditCouponId, and a rate deduction coupon becomes a
        // one-item couponIds list. A coupon of any other type adds nothing.
        selectedCoupon?.let {
            val id = it.id ?: ""
            val code = it.couponTypeCode
            if (code == CouponType.INCREASE_COUPON.value) {
                orderRequest.raiseCreditCouponId = id
            } else if (code == CouponType.RATE_DEDUCTION_COUPON.value) {
                orderRequest.couponIds = mutableListOf(id)
            }
        }

        if (isLoanSuperProduct) {
            orderRequest.superProduct = "true"
        }

        // The answer arrives through getConfirmOrderLiveData, observed in loadInitialData. Success
        // leaves the page; codes 500000045 and 500000101 get their own handling.
        getViewModel()?.submitOrder(this, orderRequest)
    }

    // 跳转到首页
    fun toMainPage(bundle: Bundle? = null) {
        RouteUtil.toMainActivityWithBundle(bundle)
        // Closes this page after routing, so the main page is not stacked above it.
        finish()
    }

    // 默认数据（计算金额挡位）
    open fun setQuotaList(data: List<String>, defaultQuotaIndex: Int) {}

    // 选择银行卡返回
    open fun onBankCardSelected(data: BankCardModel) {}

    // 贷款用途返回
    open fun onBorrowingPurposeSelected(borrowingPurposes: String) {}

    // 优惠券验证通过
    open fun onCouponVerified() {}

    // 优惠券更新
    open fun onSelectedCouponChanged(data: CouponModel?) {}

    // 改变优惠券View样式
    open fun setCouponView(isClear: Boolean = false) {}

    /**
     * 返回bizId
     */
    fun getBizId(): String {
        return bizId
    }

    /**
     * Returns the index of the first step that reaches proportion × the last (largest) step.
     * Example: steps 1000, 1500, 2000, 3000 with proportion "0.5" give a threshold of 1500 and
     * index 1. With a null proportion the ratio is 0.7, the threshold is 2100 and the index is 3.
     */
    fun calculateDefaultQuotaIndex(
        proportion: String?,
        quotaList: List<String>?
    ): Int {
        Logger.d(
            "BaseConfirmActivity",
            "calculateDefaultQuotaBaseProportion quotaSize:${quotaList?.size}; proportion:$proportion"
        )
        // A list with fewer than two steps has no step to choose, so -1 is returned.
        if (quotaList.isNullOrEmpty() || quotaList.size <= 1) {
            return -1
        }

        // 兼容空串/非数值：默认 0.7，并限定在 (0,1]
        val ratio = (proportion?.toDoubleOrNull() ?: 0.7)
            .let { if (it <= 0.0 || it > 1.0) 0.7 else it }

        // 计算阈值
        val maxValue = quotaList.last().toDoubleOrNull() ?: return -1
        val threshold = maxValue * ratio

        // 首个大于等于阈值的索引；没有则 -1
        return quotaList.indexOfFirst { it.toDoubleOrNull()?.let { v -> v >= threshold } == true }
    }

    /**
     * 计算当前产品的额度档位列表
     */
    fun configureProductQuota() {
        Logger.d("BaseConfirmActivity", "configureProductQuota start...")
        // An index past the end returns without calling setQuotaList, so the view keeps its
        // previous steps.
        if (productQuotaIndex > productListData.size - 1) return
        val productModel = productListData[productQuotaIndex]
        val loanQuotaList = productModel?.loanQuotaList
        // 如果原始数据有值
        if (!loanQuotaList.isNullOrEmpty()) {
            // Steps supplied by the server, or cached by an earlier call, are used as they are.
            setQuotaList(
                loanQuotaList,
                calculateDefaultQuotaIndex(
                    selectedProduct?.grantcreditRatio,
                    loanQuotaList
                )
            )
            return
        }

        // Limits are parsed as doubles and truncated, so "1500.9" becomes 1500. An unparsable or
        // missing value becomes 0, which leads to the empty-list branch.
        val interval = selectedProduct?.limitMin?.toDoubleOrNull()?.toInt() ?: 0
        val limitMax = selectedProduct?.limitMax?.toDoubleOrNull()?.toInt() ?: 0
        val step = selectedProduct?.limitInterval?.toDoubleOrNull()?.toInt() ?: 0

        Logger.d(
            "BaseConfirmActivity",
            "configureProductQuota start calculate limitMin:$interval -- limitMax:$limitMax -- loanStep:$step"
        )

        val result = mutableListOf<String>()
        if (interval != 0 && limitMax != 0 && step != 0) {
            result.add(interval.toString())
            if (interval != limitMax) {
                // 起始档位：大于最小值的第一个步长整数倍
                val quotient = interval / step
                // Example: min 1000, max 3200, step 500. The quotient is 2 and 1000 × 2 ≥ 1, so
                // steps start at 1500. If min is below step, the quotient is 0 and steps start at
                // step itself.
                val partialStart = if (interval * quotient >= 1) {
                    (quotient + 1) * step
                } else {
                    step
                }

                // Continuing the example, this adds 1500, 2000, 2500 and 3000. The range never
                // passes limitMax.
                for (index in partialStart..limitMax step step) {
                    result.add(index.toString())
                }

                //尾数份额处理
                if (limitMax % step != 0) {
                    // 3200 % 500 is 200, so 3200 is added as the final step. The list is then
                    // 1000, 1500, 2000, 2500, 3000, 3200.
                    result.add(limitMax.toString())
                }
            }
            // 缓存本地数据
            (productListData[productQuotaIndex]?.loanQuotaList as? MutableList<String>)?.addAll(result)
            // 更新视图
            setQuotaList(
                result,
                calculateDefaultQuotaIndex(selectedProduct?.grantcreditRatio, result)
            )
        } else {
            // Any zero limit gives the hook an empty list and index -1.
            setQuotaList(result, -1)
        }
    }

    /**
     * 页面切换跳转添加银行卡
     */
    private fun openAddBankPage() {
        ARouter.getInstance().build("/money/AddBankActivity").withString("status", "1")
            .withBoolean("loan_super_product", isLoanSuperProduct)
            .navigation(this@BaseConfirmActivity, 9999)
    }

    // 弹框顯示優惠券彈框
    fun showCouponDialog() {
        EventTracker.trackEvent("apply_confirmloan_coupon_ck")
        if (selectCouponDialog.isShowing == true) return
        val selectedId = selectedCoupon?.id ?: ""
        // The index is -1 when no coupon is selected or the selected id is not in the list.
        val index = couponListData.indexOfFirst {
            !it.id.isNullOrEmpty() && it.id == selectedId
        }
        selectCouponDialog.show()
        selectCouponDialog.updateCoupons(couponListData, index)
    }

    fun showBankInfoDialog() {
        if (bankInfoDialog.isShowing == true) return
        // With no cards loaded, the dialog opens without being given a list.
        if (bankCardList.isEmpty()) {
            bankInfoDialog.show()
            return
        }
        val selectedId = selectedBankCard?.cardNo
        val index = bankCardList.indexOfFirst {
            !it.cardNo.isNullOrEmpty() && it.cardNo == selectedId
        }
        bankInfoDialog.show()
        // 未匹配到时默认选中第一张
        bankInfoDialog.updateBankCards(bankCardList, if (index != -1) index else 0)
    }

    /**
     * 页面打点参数补充
     * @param trackParams Map<String, Any> 打点参数
     */
    override fun onTrackParams(trackParams: MutableMap<String, Any>) {
        // backgroundCount comes from the base class and is reported as the number of times the
        // page went to the background.
        trackParams["switchback_cnt"] = backgroundCount
        trackParams["biz_id"] = bizId
        EventTracker.trackPageView("confirmation", trackParams)
    }

    /****************************************************************************************************/

    fun trackClickEvent(detail: String) {
        // Every button event on this page is tagged with the current bizId.
        EventTracker.trackButtonEvent("confirmation", detail, mutableMapOf("biz_id" to bizId))
    }

    fun trackPageEvent(detail: String, startTime: Long, endTime: Long) {
        val paramMap = HashMap<String, Any>()
        paramMap["start_time"] = startTime
        paramMap["end_time"] = endTime
        paramMap["biz_id"] = bizId
        paramMap["detail"] = detail
        EventTracker.trackPageViewEvent("confirmation", paramMap)
    }

    /**
     * 显示挽留弹窗
     */
    fun showRetainDialog() {
        if (retainDialog.isShowing == true) return
        retainDialog.show()
        // The dialog is shown first and given its options after that.
        retainDialog.setData(retainEnumData)
    }

    // 贷款用途弹窗
    fun showBorrowingPurposesDialog() {
        val dialog = borrowingPurposesDialog
        // A dialog that is already open is left as it is, so its data is not pushed again.
        if (!dialog.isShowing) {
            dialog.show()
            dialog.updateData(
                arrayBorrowingPurposes.toList(),
                resources.getString(R.string.text_borrowing_purposes)
            )
        }
    }

    //----------------------------------------- 生命周期 -------------------------------------/
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful add-card result with request code 9999 is handled. The card list is
        // queried again instead of using the returned card, and the bank-card observer then
        // selects the first card.
        if (resultCode == Activity.RESULT_OK && requestCode == 9999) {
            val bankInfo =
                data?.getSerializableExtra("bankInfo") as BankCardModel?
            if (bankInfo != null) {
                // 更新银行卡信息
                getViewModel()?.queryBankCards(this, isLoanSuperProduct)
            }
        }
    }

    /**
     * 构建默认合同数据
     */
    fun buildDefaultContract(): ContractDataModel {
        // The app name is a fixed literal, not read from settings.
        return ContractDataModel(
            // 用户号
            userNo = AppSettings.userNo,
            mid = AppSettings.userMid,
            appName = "DemoLoanApp"
        )
    }

    /**
     * 构建超级产品合同数据
     */
    fun buildSuperContract(): ContractDataModel {
        // The app name comes from the super product data, while the user number and mid come from
        // the stored login info.
        val info = LoanSuperProductStore.getLoginInfo()
        return ContractDataModel(
            userNo = info.userNo,
            mid = info.mid,
            appName = loanSuperProductData.appName
        )
    }

    /***************************************************************************************************/

    override fun onBackPressed() {
        // super.onBackPressed is not called. The page closes only through toMainPage.
        handleBackPress()
    }


    // 处理页面回退监听
    fun handleBackPress() {
        // A super product order always goes straight to the main page. So does any user with
        // notifications, location and camera all off. Everyone else goes through the retention
        // steps.
        when {
            isLoanSuperProduct -> toMainPage()
            !AppConfig.areNotificationsEnabled(applicationContext) &&
                    !AppConfig.isLocationEnabled(applicationContext) &&
                    !AppConfig.isCameraEnabled() ->
                toMainPage()

            else -> handleBackAction()
        }
    }

    // 处理返回逻辑
    fun handleBackAction() {
        // The coupon retention dialog gets the first chance, once. The retain dialog comes next,
        // once, and only with notifications on. Each flag may already be true from the server
        // status observers, which skips its dialog.
        if (showRetainCouponDialog && couponListData.isNotEmpty() && !couponRetainShown) {
            couponRetainShown = true
            showCouponRetainDialog(couponListData.first())
        } else if (AppConfig.areNotificationsEnabled(applicationContext) && isShowOrderPageDialog && !retainDialogShown) {
            // 通知开启
            retainDialogShown = true
            showRetainDialog()
        } else {
            toMainPage()
        }
    }

    fun showCouponRetainDialog(couponModel: CouponModel) {
        if (couponRetainDialog.isShowing) return
        // Coupons with the increase type code are bound with isIncrease set to true.
        couponRetainDialog.bind(
            isIncrease = couponModel.couponTypeCode == CouponType.INCREASE_COUPON.value,
            couponModel = couponModel,
            source = "orderPage"
        )
        couponRetainDialog.show()
    }

    // 选中列表中的第一张优惠券（已选中时不重复处理）
    private fun selectDefaultCoupon() {
        if (couponListData.isEmpty()) return
        val selectedId = selectedCoupon?.id ?: ""
        val firstCoupon = couponListData.first()
        // Nothing happens if the first coupon is already selected, so the hook is not fired twice.
        if (selectedId.isNotEmpty() && selectedId == firstCoupon.id) return
        selectedCoupon = firstCoupon
        onSelectedCouponChanged(firstCoupon)
    }

    /**********************************************************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.trackEvent("apply_confirmloan_view", getPageParams())
        // The content view is set before onViewsReady, so subclasses can find their views there.
        // Data loading starts after that.
        setPageContentView(binding.root)
        onViewsReady()
        loadInitialData()
    }

    /**
     * 加载初始化数据
     */
    private fun loadInitialData() {
        // Without order data, bizId is empty and riskLevel falls back to "default".
        val orderData = intent.getSerializableExtra("orderData") as OrderModel?
        isLoanSuperProduct = intent.getBooleanExtra("loan_super_product", false)
        bizId = orderData?.bizId ?: ""
        riskLevel = orderData?.riskLevel ?: "default"
        orderData?.reportAppListDetailInfo
        // Cards are loaded before the header is shown, so the header's tracking event can read
        // selectedBankCard's mid.
        loadBankCard()
        if (isLoanSuperProduct) {
            showSuperProductHeader()
        }
        queryProductList()

        // The retain-status query runs only when the same conditions hold that later allow the
        // dialog.
        if (AppConfig.areNotificationsEnabled(applicationContext) && isShowOrderPageDialog && !isLoanSuperProduct) {
            val params = createStringMap()
            params["bizId"] = bizId
            params["type"] = CommentDialogType.CONFIRM_ORDER_PAGE_RETAIN_DIALOG.value
            getViewModel()?.queryRetainDialogStatus(this, params)
        }
        // The coupon-retain status is queried when at least one of the three permissions is on.
        // handleBackPress sends users with all three off straight to the main page.
        if ((AppConfig.areNotificationsEnabled(applicationContext) ||
                    AppConfig.isLocationEnabled(applicationContext) ||
                    AppConfig.isCameraEnabled()) && showRetainCouponDialog && !isLoanSuperProduct
        ) {
            val params = createStringMap()
            params["bizId"] = bizId
            params["type"] = CommentDialogType.ORDER_PAGE_COUPON_RETAIN_DIALOG.value
            getViewModel()?.queryCouponRetainDialogStatus(this, params)
        }

        // LiveData gives its latest value to an observer once it becomes active, so registering
        // after the queries have started loses no result.
        getViewModel()?.getProductListLiveData()?.observe(this) {
            setProductList(it)
        }

        getViewModel()?.getTrialLiveData()?.observe(this) {
            confirmOrderResult = it
            // Each trial result may start the coupon query. refreshCouponList skips it once
            // coupons have been loaded.
            refreshCouponList()
        }

        getViewModel()?.getConfirmOrderLiveData()?.observe(this) { result ->
            if (result.flag == true) {
                EventTracker.trackEvent(
                    if (isDoubleLoan) "reloan_apply_success" else "first_loan_apply_success"
                )
                getViewModel()?.reportAntiFraud(
                    TDAntiFraudReq(eventId = TDEventNode.DISBURSE.code, bizId = getBizId()),
                    isLoanSuperProduct
                )
                val bundle = Bundle()
                bundle.putInt(
                    "calendar_reminders_product_interval_start",
                    selectedProduct?.intervalStart ?: 0
                )
                toMainPage(bundle)
            } else {
                val errorCode = result.errorCode ?: ""
                EventTracker.trackEvent("user_confirm_order_error", mapOf("errorCode" to errorCode))
                // A card that cannot be used shows a tip; closing the tip reopens the card picker.
                if (errorCode == "500000045") {
                    showTipsDialog(resources.getString(R.string.text_the_bank_card_can_not_be_used)) {
                        showBankInfoDialog()
                    }
                } else if (errorCode == "500000101") {
                    ToastUtil.showToast(resources.getString(R.string.please_resubmit_your_application))
                    // Resubmission clears the product, trial and coupon state and queries products
                    // again. Other error codes are only tracked.
                    resetState()
                }
            }
        }

        getViewModel()?.getBankCardsLiveData()?.observe(this) {
            // An empty or null card list keeps the cards already held. A new list replaces them
            // and selects the first card.
            if (!it.isNullOrEmpty()) {
                bankCardList.clear()
                bankCardList.addAll(it)
                if (bankCardList.isNotEmpty()) {
                    onBankCardSelected(bankCardList[0])
                }
            }
        }

        getViewModel()?.getRetainDialogLiveData()?.observe(this) {
            // A true result marks the retain dialog as already shown, so handleBackAction skips
            // it.
            retainDialogShown = it.result ?: false
        }

        getViewModel()?.getCouponRetainDialogLiveData()?.observe(this) {
            couponRetainShown = it.result ?: false
        }

        getViewModel()?.couponLiveData?.observe(this) {
            if (!it.isNullOrEmpty()) {
                // Coupons are appended and never cleared here.
                couponListData.addAll(it)
                setCouponView()
            }
        }

        getViewModel()?.getVerifyCouponLiveData()?.observe(this) {
            // Status "0" means verified. Any other status shows the minimum-amount tip using the
            // returned minLoanAmount.
            if (it.status == "0") {
                onCouponVerified()
            } else {
                ToastUtil.showToast(String.format(minLoanAmountTips, it.minLoanAmount ?: ""))
            }
        }
    }

    /** The page-view parameters: whether this is a re-loan. */
    private fun getPageParams(): Map<String, String> =
        mapOf("isReloan" to if (isDoubleLoan) "reloan" else "loan")

    /** Shows [tips] in a tips dialog; [onConfirm] runs once the user closes it. */
    private fun showTipsDialog(tips: String, onConfirm: () -> Unit) {
        val dialog = CommonTipsDialog(this, onConfirm)
        dialog.show()
        dialog.setTips(tips)
    }

    /**
     * 超级产品页面头部展示
     */
    fun showSuperProductHeader() {
        EventTracker.trackEvent(
            "loan_market_confirm_view",
            mutableMapOf(
                "order_number" to bizId,
                "target_package" to loanSuperProductData.packageName.orEmpty(),
                "target_mid" to selectedBankCard?.mid.orEmpty()
            )
        )
        // Any of these views may be missing from the layout. A present header becomes visible, but
        // the logo and title are set only when an icon url exists and both views are found.
        val header = findViewById<View>(R.id.order_header)
        val logo = findViewById<ImageView>(R.id.image_order_logo)
        val tvTitle = findViewById<TextView>(R.id.tv_order_app_name)
        header?.apply {
            visibility = View.VISIBLE
            val url = loanSuperProductData.appIcon
            if (!url.isNullOrEmpty() && logo != null && tvTitle != null) {
                Glide.with(this).load(url)
                    .apply(roundedCornerOptions).into(logo)
                tvTitle.text = loanSuperProductData.appName ?: ""
            }
        }
    }

    /**
     * 查询产品列表
     */
    fun queryProductList() {
        val params = createStringMap()
        params["bizid"] = bizId
        // The double-loan flag is computed for the order's product kind, unlike the cached
        // isDoubleLoan field.
        params["doubleLoan"] = if (isDoubleLoan(isLoanSuperProduct)) "1" else "0"
        params["superProduct"] = if (isLoanSuperProduct) "true" else "0"
        getViewModel()?.queryProductList(this, params)
    }

    /**
     * 获得优惠券列表
     */
    open fun refreshCouponList() {
        // Coupons are queried only when at least one of the three permissions is on and no coupons
        // are loaded yet. Only available coupons of the two queried types are requested.
        if (AppConfig.areNotificationsEnabled(this) ||
            AppConfig.isLocationEnabled(this) ||
            AppConfig.isCameraEnabled()
        ) {
            if (getViewModel()?.couponLiveData?.value.isNullOrEmpty()) {
                getViewModel()?.queryCouponList(
                    this,
                    listOf(CouponStatus.STATUS_AVAILABLE.status),
                    queryCouponType,
                    isLoanSuperProduct
                )
            }
        }
    }

    //----------------------------------------- 回调方法 ----------------------------------------/
    // 加载银行卡
    fun loadBankCard() {
        // A super product order takes its profile from LoanSuperProductStore. The card list is
        // then queried for the same kind of order.
        selectedBankCard = if (!isLoanSuperProduct) {
            UserSession.getUserInfo()
        } else {
            LoanSuperProductStore.getUserInfo()
        }
        getViewModel()?.queryBankCards(this, isLoanSuperProduct)
    }

    fun submitLoan(loanAmount: String) {
        val selectedDid = selectedProduct?.did ?: ""

        // An empty amount or a missing product did returns silently, with no trial.
        if (loanAmount.isEmpty() || selectedDid.isEmpty()) {
            return
        }

        // Clears the old trial result so nothing reads it until the new result comes back through
        // getTrialLiveData.
        confirmOrderResult = null

        // 金额试算
        getViewModel()?.calculateCoupon(this, selectedDid, loanAmount, selectRateDeductionCouponList, isLoanSuperProduct)
    }
}
