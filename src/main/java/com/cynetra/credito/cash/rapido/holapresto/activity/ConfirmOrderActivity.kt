/*
 * Runs a loan confirmation screen where the user picks an amount from a list of quota strings on a
 * seek bar, a term, a purpose, a bank card and a coupon, and sees fees and the first repayment
 * taken from confirmOrderResult. Amount changes go through formatAmount, which adds couponAmount
 * from an increase coupon, and then to submitLoan in the base class. Submission runs through
 * submitOrder, which checks in turn the beneficiary box, purpose, product data, bank card and
 * contract. It then either asks the view model to verify a rate-deduction coupon or calls
 * onCouponVerified directly. The dialogs share orderStartTime: click handlers set it, and the term
 * and plan dismiss listeners report the elapsed time and reset it to zero.
 */
package com.cynetra.credito.cash.rapido.holapresto.activity

import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.cynetra.credito.cash.rapido.holapresto.dialog.OrderContractDialog
import com.cynetra.credito.cash.rapido.holapresto.dialog.ProductListDialog
import com.cynetra.credito.cash.rapido.holapresto.dialog.RepaymentPlanDialog
import com.jalmezo.mexico.base.BaseConfirmActivity
import com.jalmezo.mexico.enum_.CouponType
import com.jalmezo.mexico.enum_.CouponValueType
import com.jalmezo.mexico.model.AvailableProductModel
import com.jalmezo.mexico.model.BankCardModel
import com.jalmezo.mexico.model.CouponModel
import com.jalmezo.mexico.model.RepaymentBean
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.ClipboardDateUtil
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createParamMap
import com.jalmezo.mexico.util.formatMoney
import com.jalmezo.mexico.util.isKeyLabeled
import com.jalmezo.mexico.util.isNonZeroAmount
import com.jalmezo.mexico.util.setOnSingleClickListener
import com.jalmezo.mexico.viewModel.ConfirmOrderVM
import app.logging.KeywordHighlighter
import logging.Logger
import app.logging.setStatusBarMode
import kotlin.text.toDoubleOrNull

/**
 * Registered with ARouter under this path, so other screens can open it by path rather than by
 * class reference.
 */
@Route(path = "/money/ConfirmOrderActivity")
class ConfirmOrderActivity : BaseConfirmActivity<ConfirmOrderVM>() {

    companion object {
        /**
         * Tag for the Logger.d calls in the seek bar listener, setQuotaList and submitOrder.
         */
        private const val TAG = "ConfirmOrderActivity"
    }

    /**
     * 优惠券产生的金额，会加在借款金额上，前端展示用
     */
    private var couponAmount: Int = 0

    //借款金额列表
    private val quotaList = mutableListOf<String>()

    //选择的借款金额
    private var loanAmount = ""

    //修改借款金额拖动seekBar之前的金额
    private var baseAmount = ""

    //借款金额修改上报参数
    private val amountParams = mutableMapOf<String, String>()

    /**
     * 期限列表选择弹窗
     */
    val productListDialog by lazy {
        // The listener ignores a re-pick of the current index; otherwise it records the new index
        // and product and calls configureProductQuota, all three of which belong to the base
        // class.
        ProductListDialog(this, object : ProductListDialog.OnPeriodSelectedListener {
            override fun onPeriodSelected(
                position: Int, selectData: AvailableProductModel?
            ) {
                // Because of this comparison, tapping the term that is already selected sends no
                // tracking event and reloads nothing.
                if (productQuotaIndex == position) {
                    //选择的期限与之前相同不做处理
                    return
                }
                // Each tracking call on this screen tags the event with "reloan" or "loan"
                // according to isDoubleLoan.
                EventTracker.trackEvent(
                    "apply_confirmloan_term_ck",
                    mapOf("isReloan" to if (isDoubleLoan) "reloan" else "loan"),
                )
                // Both productQuotaIndex and selectedProduct are assigned before
                // configureProductQuota runs.
                productQuotaIndex = position
                //选择某个期限的处理
                selectedProduct = selectData
                //刷新订单数据
                configureProductQuota()
            }
        }).apply {
            // Reports the "terms" page using the orderStartTime that onSelectProductClick set just
            // before the dialog opened.
            setOnDismissListener {
                trackPageEvent(
                    "terms", orderStartTime, System.currentTimeMillis()
                )
                // Cleared after reporting; the next click handler that opens a dialog sets a fresh
                // start time.
                orderStartTime = 0L
            }
        }
    }

    /**
     * 还款计划弹窗
     */
    private val repaymentPlanDialog by lazy {
        // Same timing pattern as the term dialog, but reported as "plan" with the start time set
        // in onRepaymentPlanClick.
        RepaymentPlanDialog(this).apply {
            setOnDismissListener {
                trackPageEvent(
                    "plan", orderStartTime, System.currentTimeMillis()
                )
                orderStartTime = 0L
            }
        }
    }

    //借款协议弹窗
    private val orderContractDialog by lazy {
        // On agreement the box is checked, and submitOrder runs again only when isOpenContract is
        // true; by then cbContract is checked, so the contract step in submitOrder passes.
        OrderContractDialog(this) { isOpenContract, isAgreeContract ->
            if (isAgreeContract) {
                //已同意协议
                binding.cbContract.isChecked = true
                if (isOpenContract) {
                    submitOrder()
                }
            } else {
                //如果未同意协议点击同意协议tips
                if (isOpenContract) {
                    // A refusal gives this toast only when isOpenContract is true; otherwise
                    // closing without agreeing does nothing.
                    ToastUtil.showToast(getString(R.string.str_accept_loan_agreement_tips))
                }
            }
        }
    }

    /**
     * Calls super first, then sets up the window, the contract text and every click and seek bar
     * listener.
     */
    override fun onViewsReady() {
        super.onViewsReady()

        //设置 rootView 的 fitsSystemWindows 属性为 false
        setRootViewFitSystemWindows(false)
        setStatusBarMode(this, false)

        setTitleBarVisible(false)

        // Reads appConfig to decide whether the contract row is shown at all.
        setupContractText()

        //返回
        binding.imageViewBack.setOnClickListener { onBackClick(it) }
        //还款计划
        binding.rlRepaymentPlan.setOnClickListener { onRepaymentPlanClick(it) }
        //选择银行卡进入银行卡列表
        binding.rlReceivingAccount.setOnClickListener { onReceivingAccountClick(it) }
        //借款协议选择
        binding.cbContract.setOnClickListener { onContractCheckClick(it) }
        /**
         * 选择期限点击
         */
        binding.rlSelectProduct.setOnClickListener { onSelectProductClick(it) }
        /**
         * 借款用途选择
         */
        binding.rlBorrowingPurposes.setOnClickListener { onBorrowingPurposeClick(it) }
        /**
         * 优惠券选择
         */
        binding.rlSelectCoupon.setOnSingleClickListener {
            //显示优惠券列表弹窗
            if (couponListData.isNotEmpty()) {
                // The dialog opens only when coupons exist, but the click is tracked either way.
                showCouponDialog()
            }
            //上报定位
            trackClickEvent("coupon")
        }
        // submitOrder with no arguments is the validation step; the order is sent later through
        // onCouponVerified.
        binding.btnNext.setOnSingleClickListener {
            submitOrder()
        }
        // Progress is an index into quotaList, not an amount; setQuotaList sets max to size minus
        // one, so each step selects one list entry.
        binding.seekBarAmount.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(
                seekBar: SeekBar?, progress: Int, fromUser: Boolean
            ) {
                // Programmatic progress changes, such as those made in setQuotaList, also arrive
                // here with fromUser false.
                Logger.d(TAG, "onProgressChanged progress:$progress, fromUser:$fromUser")
                //选择的金额，如果list为空则不做处理
                if ((progress < quotaList.size) && fromUser) {
                    Logger.d(TAG, "onProgressChanged progress set loan amount...")
                    // With quotaList ["1000","2000","3000"] and progress 1, loanAmount becomes
                    // "2000"; with couponAmount 500 the label shows formatMoney("2500").
                    loanAmount = quotaList[progress]
                    binding.tvLoanAmount.text =
                        formatMoney(loanAmount.formatAmount())
                }

                // Runs on every change, so tvOriginalLoanMoney always shows the raw loanAmount
                // without any coupon amount.
                binding.tvOriginalLoanMoney.text =
                    formatMoney(loanAmount)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Logger.d(TAG, "onStartTrackingTouch...")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                Logger.d(TAG, "onStopTrackingTouch...")
                // Holds the newly chosen amount with couponAmount added, which is what submitLoan
                // receives.
                val oldAmountStr = loanAmount.formatAmount()
                //处理金额变化后的折扣金额变化等操作
                submitLoan(oldAmountStr)
                //上报借款金额修改
                amountParams["old_amount"] = baseAmount
                amountParams["new_amount"] = loanAmount
                // Both amounts are parsed as Double; if either fails, for example loanAmount ""
                // after an empty quota list, the exception event is sent instead.
                val oldAmount = baseAmount.toDoubleOrNull()
                val newAmount = loanAmount.toDoubleOrNull()
                if (oldAmount != null && newAmount != null) {
                    val event: String
                    // Only a strictly larger old amount counts as a reduction, so old 2000 and new
                    // 2000 are reported as "plus" and "apply_confirmloan_amount_add".
                    if (oldAmount > newAmount) {
                        trackClickEvent("minus")
                        event = "apply_confirmloan_amount_reduce"
                    } else {
                        trackClickEvent("plus")
                        event = "apply_confirmloan_amount_add"
                    }
                    EventTracker.trackEvent(event, amountParams)
                } else {
                    EventTracker.trackEvent(
                        "format_loan_amount_exception", mapOf(
                            "old_amount" to baseAmount, "new_amount" to loanAmount
                        )
                    )
                }
                // Saved so that the next drag is compared against the amount just chosen.
                baseAmount = loanAmount
            }
        })
    }

    /**
     * Reached either directly from submitOrder or after coupon verification, and sends the
     * displayed amount (loanAmount plus couponAmount) and the purpose text to the base submitOrder
     * overload.
     */
    override fun onCouponVerified() {
        super.onCouponVerified()
        //提交下单
        submitOrder(
            loanAmount.formatAmount(), binding.tvBorrowingPurposes.text.toString()
        )
    }

    /**
     * 借款合同点击
     */
    private fun onAgreementClick(view: View) {
        //上报定位
        trackClickEvent("agreement")

        // Tapping the contract link is tracked separately from the checkbox click.
        EventTracker.trackEvent(
            "apply_confirmloan_protocol_ck",
            mapOf("isReloan" to if (isDoubleLoan) "reloan" else "loan"),
        )
        // Opens the contract with false, while submitOrder passes true when the box is unchecked.
        showContractDialog(false)
    }

    /**
     * 借款同意
     */
    private fun onContractCheckClick(view: View) {
        // The checkbox toggles itself before this listener runs, so isChecked being true means the
        // user just checked it.
        EventTracker.trackEvent(
            "apply_confirmloan_check_ck",
            mapOf("isReloan" to if (isDoubleLoan) "reloan" else "loan"),
        )
        //使用默认选择，由代码处理实际的选中后的变换
        //已选中的弹窗查看
        if (binding.cbContract.isChecked) {
            // The box is unchecked again and the contract is shown, so it becomes checked only
            // through the dialog callback; unchecking a checked box is left as is.
            binding.cbContract.isChecked = false
            showContractDialog(false)
        }
    }

    /**
     * 显示协议
     * @param isSubmitOrder 是否提交下单
     */
    private fun showContractDialog(isSubmitOrder: Boolean) {
        // Guards against opening the dialog twice from repeated taps.
        if (orderContractDialog.isShowing) {
            return
        }
        // The dialog is shown before its URL parameters are set.
        orderContractDialog.show()
        //拼装h5格式参数
        val params = createParamMap().apply {
            put("agreementName", "")
            put("loanAmount", loanAmount)
            // buildTrackParams from the base class adds its tracking fields to the contract page
            // parameters.
            putAll(buildTrackParams())
        }
        orderContractDialog.setUrlParams(isSubmitOrder, params)
    }

    /**
     * 借款用途选择
     */
    private fun onBorrowingPurposeClick(view: View) {
        // Start time for the purpose dialog; this screen attaches no dismiss listener for it.
        orderStartTime = System.currentTimeMillis()

        EventTracker.trackEvent(
            "apply_confirmloan_loan_purpose",
            mapOf("isReloan" to if (isDoubleLoan) "reloan" else "loan"),
        )
        //弹出借款用途列表弹窗
        showBorrowingPurposesDialog()
    }

    /**
     * 收款账户点击
     */
    private fun onReceivingAccountClick(view: View) {
        //上报定位
        trackClickEvent("changeCard")

        //上报埋点
        EventTracker.trackEvent(
            "apply_confirmloan_bank_ck",
            mapOf("isReloan" to if (isDoubleLoan) "reloan" else "loan"),
        )
        //选择银行卡进入银行卡列表
        showBankInfoDialog()
    }

    /**
     * 选择期限弹窗
     */
    private fun onSelectProductClick(view: View) {
        // Start time later reported by the term dialog's dismiss listener.
        orderStartTime = System.currentTimeMillis()
        showProductList()
    }

    /**
     * 还款计划
     */
    private fun onRepaymentPlanClick(view: View) {
        // Start time later reported by the plan dialog's dismiss listener.
        orderStartTime = System.currentTimeMillis()
        //上报埋点
        EventTracker.trackEvent(
            "apply_confirmloan_plan_ck",
            mapOf("isReloan" to if (isDoubleLoan) "reloan" else "loan"),
        )
        //还款计划
        showRepaymentPlan()
    }

    private fun onBackClick(view: View) {
        // Back navigation is handled entirely by handleBackPress in the base class.
        handleBackPress()
    }

    /**
     * 显示期限列表
     */
    private fun showProductList() {
        //这里防止重复弹出
        if (productListDialog.isShowing) {
            // Guards against opening the dialog twice from repeated taps.
            return
        }
        productListDialog.show()
        // Null entries in productListData are dropped before the dialog receives the list.
        productListDialog.setPeriodData(productListData.filterNotNull())
    }

    /**
     * 显示还款计划列表
     */
    private fun showRepaymentPlan() {
        // The plan dialog opens only when the repayment list has entries and the dialog is not
        // already showing.
        val list = confirmOrderResult?.repaymentList
        if (!(list.isNullOrEmpty()) && !repaymentPlanDialog.isShowing) {
            repaymentPlanDialog.show()
            repaymentPlanDialog.setRepaymentList(list)
        }
    }

    /**
     * 重置金额相关的UI
     */
    private fun resetAmountViews() {
        //重置优惠券显示
        setCouponView(true)
        //清空加息券数据
        couponAmount = 0
        // couponAmount was just set to 0, so formatAmount returns loanAmount unchanged and every
        // label shows raw amounts.
        val amountStr = loanAmount.formatAmount()
        binding.tvLoanAmount.text = formatMoney(amountStr)
        binding.tvMinAmount.text =
            formatMoney(quotaList.first().formatAmount())
        binding.tvMaxAmount.text =
            formatMoney(quotaList.last().formatAmount())
        // The base class is told the raw amount, now that no increase coupon is applied.
        submitLoan(amountStr)
        //隐藏原始借款金额
        binding.tvOriginalLoanMoney.visibility = View.GONE
    }

    /**
     * 银行卡列表弹窗选择事件监听
     */
    override fun onBankCardSelected(data: BankCardModel) {
        // Fields are copied into the existing selectedBankCard; if it is null nothing is stored,
        // but the labels are still updated below.
        selectedBankCard?.bankId = data?.bankId ?: ""
        // The account name comes from the card's own getRealname, not from the picked card.
        selectedBankCard?.accountName = selectedBankCard?.getRealname()
        selectedBankCard?.cardName = data?.bankName ?: ""
        selectedBankCard?.cardNo = data?.cardNo ?: ""
        //设置选择的银行卡的名称和卡号
        setBankInfo(data?.bankName ?: "", data?.cardNo ?: "")
    }

    /**
     * 借款准备
     */
    private fun submitOrder() {
        //上报定位
        binding.btnNext.isFocusable = true
        // The button is made focusable just long enough to take focus before the confirm click is
        // tracked, then set back to non-focusable.
        binding.btnNext.isFocusableInTouchMode = true
        binding.btnNext.requestFocus()
        trackClickEvent("confirm")
        binding.btnNext.isFocusable = false
        binding.btnNext.isFocusableInTouchMode = false

        // Each check below returns early, so the user sees only the first unmet requirement.
        if (!binding.cbBeneficiaryStatement.isChecked) {
            ToastUtil.showToast(getString(R.string.text_please_accept_the_beneficiary_statement))
            return
        }
        //借款用途
        if (binding.tvBorrowingPurposes.text.isNullOrEmpty()) {
            // Scrolls to a fixed offset before the toast about the missing purpose.
            binding.scrollView.smoothScrollTo(0, 130)
            ToastUtil.showToast(getString(R.string.text_please_select_borrowing_purposes))
            return
        }

        // Missing product or order data stops submission with only a log entry and no message to
        // the user.
        if (selectedProduct == null || confirmOrderResult == null) {
            Logger.d(TAG, "product data is empty...")
            return
        }
        //银行卡信息未添加或选择，需要添加或选择
        if ((binding.tvReceivingBankName.text.toString()
                .isEmpty()) || (binding.tvReceivingAccount.text.toString().isEmpty())
        ) {
            //银行卡信息未添加
            ToastUtil.showToast(getString(R.string.text_please_add_bank_card))
            return
        }
        // An unchecked contract opens the dialog with true, and its callback can call submitOrder
        // again once the user agrees.
        if (!binding.cbContract.isChecked) {
            //显示协议
            showContractDialog(true)
            return
        }
        EventTracker.trackEvent(
            "apply_confirmloan_submit_ck",
            mapOf("isReloan" to if (isDoubleLoan) "reloan" else "loan"),
        )
        // A rate-deduction coupon is checked through viewModel.verifyCoupon with the displayed
        // amount and its id (empty when id is null); an increase coupon or no coupon goes straight
        // to onCouponVerified.
        selectedCoupon?.let { coupon ->
            if (coupon.couponTypeCode == CouponType.RATE_DEDUCTION_COUPON.value) {  // 减息券
                viewModel?.verifyCoupon(
                    this, loanAmount.formatAmount(), coupon.id ?: ""
                )
            } else {
                onCouponVerified()
            }
        } ?: onCouponVerified()
    }

    /**
     * Replaces the whole amount list, chooses the starting amount, configures the seek bar and
     * seeds baseAmount for the first drag report.
     */
    override fun setQuotaList(data: List<String>, defaultQuotaIndex: Int) {
        //拿到所有可选的借款金额
        Logger.d(TAG, "initQuotaView quotaSize:" + data.size)
        quotaList.apply {
            clear()
            addAll(data)
        }

        // With no amounts the bar is hidden but still takes space, and loanAmount becomes "",
        // which later fails the Double parse in onStopTrackingTouch.
        if (quotaList.isEmpty()) {
            //借款金额为空
            binding.seekBarAmount.visibility = View.INVISIBLE
            binding.tvLoanAmount.text = ""
            binding.tvMinAmount.text = ""
            binding.tvMaxAmount.text = ""
            loanAmount = ""
        } else {
            binding.seekBarAmount.visibility = View.VISIBLE
            //默认取最大金额，指定了默认下标且有效时取该下标的金额
            var amount = quotaList.last()
            if (defaultQuotaIndex != -1) {
                quotaList.getOrNull(defaultQuotaIndex)?.let { amount = it }
            }
            loanAmount = amount
            binding.tvLoanAmount.text =
                formatMoney(loanAmount.formatAmount())
            binding.tvMinAmount.text =
                formatMoney(quotaList.first().formatAmount())
            binding.tvMaxAmount.text =
                formatMoney(quotaList.last().formatAmount())
            //配置seekbar拖动规则
            if (quotaList.size == 1) {
                // A single entry gives max 1 and progress 1; since 1 is not below the list size,
                // the listener leaves loanAmount alone, and the bar is disabled.
                binding.seekBarAmount.max = 1
                binding.seekBarAmount.progress = 1
                binding.seekBarAmount.isEnabled = false
            } else {
                binding.seekBarAmount.max = quotaList.size - 1
                // SeekBar clamps progress to max, so an index past the end puts the bar at the
                // last step, matching the last amount chosen above.
                binding.seekBarAmount.progress = if (defaultQuotaIndex == -1) {
                    quotaList.size - 1
                } else {
                    defaultQuotaIndex
                }
                binding.seekBarAmount.isEnabled = true
            }
            //处理金额变化
            submitLoan(loanAmount.formatAmount())
        }
        //选择产品变化
        binding.tvSelectProduct.text =
            "${selectedProduct?.intervalStart} ${resources.getString(R.string.str_main_unitStrDay)}"
        // Stores the displayed amount as the old amount for the first drag report.
        baseAmount = loanAmount.formatAmount()
    }

    override fun onBorrowingPurposeSelected(borrowingPurposes: String) {
        // The base class is told first; the label then holds the text that submitOrder checks for
        // an empty purpose.
        super.onBorrowingPurposeSelected(borrowingPurposes)
        //选择借款用途
        binding.tvBorrowingPurposes.text = borrowingPurposes
    }

    /**
     * 划线文本处理,不相等则显示对比值，否则不显示
     * @param srcStr 原始金额字符串
     * @param targetStr 目标金额字符串
     * @param textView 具体的要处理的TextView
     */
    private fun setStrikeText(srcStr: String, targetStr: String, textView: TextView) {
        // Compares the raw strings, so "100" and "100.00" count as different and the struck value
        // is shown.
        if (srcStr != targetStr) {
            textView.visibility = View.VISIBLE
            textView.text = formatMoney(srcStr)
            // The paint flags are set to strike-through so the original amount reads as replaced.
            textView.paint.flags =
                Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            textView.visibility = View.GONE
        }
    }


    /**
     * 设置优惠券显示的UI
     */
    override fun setCouponView(isClear: Boolean) {
        // The count text uses couponListData.size, and the colour and arrow are restored after a
        // selected coupon overwrote them.
        super.setCouponView(isClear)
        //重置显示文字
        binding.tvCouponsCount.text = String.format(
            resources.getString(R.string.text_number_of_coupons_available), couponListData.size
        )
        //恢复显示颜色
        binding.tvCouponsCount.setTextColor(resources.getColor(R.color.color_main))
        //箭头显示
        binding.ivSelectCoupon.visibility = View.VISIBLE
        //开关开启且不是清空操作时，自动选择最优的优惠券
        if (isKeyLabeled("APP_COUPON_RANDOM_NUMBER") && !isClear
        ) {
            // resetAmountViews passes true, so a cleared selection does not immediately pick a
            // coupon again and loop back through onSelectedCouponChanged.
            selectBestCoupon()
        }
    }

    override fun onCouponsUpdated() {
        super.onCouponsUpdated()
        //显示订单数据
        binding.llOrderData.visibility = View.VISIBLE

        val productSize = productListData.size
        // The term row is disabled only when exactly one product exists; zero products leave it
        // enabled.
        val enabled = productSize != 1
        //rl_select_product为期限选择控件，这里根据期限返回数量，确定是否disable该区域
        binding.rlSelectProduct.isEnabled = enabled
        //箭头显示
        binding.ivSelectProduct.visibility = if (enabled) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Fees, period count, received amount and first installment are filled only when the repayment
     * list has entries; otherwise the previous values stay.
     */
    override fun refreshCouponList() {
        super.refreshCouponList()
        val repaymentList = confirmOrderResult?.repaymentList
        if (!repaymentList.isNullOrEmpty()) {
            //剪发费
            val serviceFeeStr = confirmOrderResult?.serviceFee ?: ""
            // The service fee row is hidden when isNonZeroAmount reports false for the fee string.
            if (!serviceFeeStr.isNonZeroAmount()) {
                binding.rlHaircutFee.visibility = View.GONE
            } else {
                //剪发费原始金额
                val preServiceFeeStr = confirmOrderResult?.preServiceFee ?: ""
                //划线金额
                setStrikeText(preServiceFeeStr, serviceFeeStr, binding.tvOldHaircutFee)

                binding.rlHaircutFee.visibility = View.VISIBLE
                //非零金额直接显示
                binding.tvHaircutFee.text = formatMoney(serviceFeeStr)
                val serviceFee = formatMoney(confirmOrderResult?.serviceRealFee)
                //剪发费收费分解
                val serviceFeeTaxFee = confirmOrderResult?.serviceFeeTaxFee
                // The breakdown line appears only when the tax part is non-zero, and uses
                // serviceRealFee and the tax as its two values.
                if (serviceFeeTaxFee.isNonZeroAmount()) {
                    //非0显示明细
                    binding.tvHaircutDetail.visibility = View.VISIBLE
                    binding.tvHaircutDetail.text = String.format(
                        getString(R.string.text_haircut_fee_detail),
                        serviceFee,
                        formatMoney(serviceFeeTaxFee)
                    )
                } else {
                    //0不显示明细
                    binding.tvHaircutDetail.visibility = View.GONE
                }
            }
            //刷新借款总期数
            binding.tvTotalPeriod.text = repaymentList.size.toString()

            //借款实际到账金额
            val preAmountStr = confirmOrderResult?.payAmount ?: ""
            //借款实际到账原始金额
            val preAmount = confirmOrderResult?.prePayAmount ?: ""
            //刷新借款到账金额
            binding.tvReceiveAmount.text = formatMoney(preAmountStr)
            //划线金额
            setStrikeText(preAmount, preAmountStr, binding.tvOldReceiveAmount)

            //刷新第一期还款日期和对应金额
            val firstRepaymentBean: RepaymentBean = repaymentList[0]
            // Only the first installment feeds the date, amount and fee detail lines.
            val showAmount =
                formatMoney(firstRepaymentBean.shouldTotalAmount)
            // A null shouldTime becomes 0L, is formatted as dd-MM-yyyy, and is then passed through
            // ClipboardDateUtil.formatDate.
            val time: String =
                StringUtils.formatDateMexico(firstRepaymentBean.shouldTime ?: 0L, "dd-MM-yyyy")
            val date: String = ClipboardDateUtil.formatDate(time)
            binding.tvDateAndMoney.text = "$date. $showAmount"
            //刷新第一期还款收费详情
            val shouldCapitalStr =
                formatMoney(firstRepaymentBean.shouldCapital)
            val interestRealFee = formatMoney(firstRepaymentBean.interestRealFee)
            //计息费用税费
            val interestFeeTaxFee = firstRepaymentBean.interestFeeTaxFee
            // Templates differ in argument count: three values with a non-zero interest tax, two
            // without.
            if (interestFeeTaxFee.isNonZeroAmount()) {
                //计息费用收费分解,非0显示明细
                binding.tvFirstPeriodDetailFee.text = String.format(
                    getString(R.string.text_first_period_fee_detail), shouldCapitalStr,
                    interestRealFee,
                    formatMoney(interestFeeTaxFee)
                )
            } else {
                binding.tvFirstPeriodDetailFee.text = String.format(
                    getString(R.string.text_first_period_fee_detail_02),
                    shouldCapitalStr,
                    interestRealFee
                )
            }
        }
    }

    override fun onSelectedCouponChanged(coupon: CouponModel?) {
        super.onSelectedCouponChanged(coupon)
        // Cleared on every change, so the list holds at most the id of the rate-deduction coupon
        // picked now.
        selectRateDeductionCouponList.clear()
        //未选择优惠券时重置金额相关的UI
        if (coupon != null) {
            onCouponSelectedChange(coupon)
        } else {
            // A null coupon means no coupon, so all amount labels return to raw values.
            resetAmountViews()
        }
    }

    /**
     * 设置银行卡信息
     */
    private fun setBankInfo(bankName: String, cardNo: String) {
        //银行卡名称
        binding.tvReceivingBankName.text = bankName
        //银行卡账号
        binding.tvReceivingAccount.text = cardNo
    }

    /**
     * 实际显示和真实借款金额有区别，这里统一处理
     */
    private fun String.formatAmount(): String {
        // With couponAmount 500, "2000.50" becomes 2000 plus 500, "2500"; a non-numeric string
        // gives "500"; with couponAmount 0 the string is returned as is, decimals included.
        var amountStr = this
        if (couponAmount != 0) {
            amountStr = ((amountStr.toDoubleOrNull()?.toInt() ?: 0) + couponAmount).toString()
        }
        return amountStr
    }

    /**
     * Handles increase and rate-deduction coupons; any other type code leaves the labels
     * untouched.
     */
    private fun onCouponSelectedChange(coupon: CouponModel) {
        if (coupon.couponTypeCode == CouponType.INCREASE_COUPON.value) {
            //用户选择加息券之后的操作
            couponAmount = coupon.worth?.toDoubleOrNull()?.toInt() ?: 0
            val newAmount = couponAmount
            binding.tvCouponsCount.text =
                "+ ${formatMoney(newAmount.toString())}"
            //显示选择后之前的借款金额
            binding.tvOriginalLoanMoney.apply {
                // The struck-through label shows loanAmount before the coupon is added.
                text = formatMoney(loanAmount)
                visibility = View.VISIBLE
                paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            }
            //显示选择加息券之后的借款金额和优惠券符号
            val amountStr = loanAmount.formatAmount()
            binding.tvLoanAmount.text = formatMoney(amountStr)
            binding.tvMinAmount.text =
                formatMoney(quotaList.first().formatAmount())
            binding.tvMaxAmount.text =
                formatMoney(quotaList.last().formatAmount())
            // The base class receives the amount including the coupon.
            submitLoan(amountStr)
        } else if (coupon.couponTypeCode == CouponType.RATE_DEDUCTION_COUPON.value) { // 减息券
            val couponValueType: String = coupon.couponUsage ?: ""
            val value: String = coupon.worth ?: ""
            // A percent coupon worth "10" shows "- 10%"; a fixed coupon shows the integer part of
            // its worth as money.
            binding.tvCouponsCount.text = if (couponValueType == CouponValueType.VALUE_PERCENT.value) { // 折扣金额
                "- $value%"
            } else {
                "- ${formatMoney((value.toDoubleOrNull()?.toInt() ?: 0).toString())}"
            }
            selectRateDeductionCouponList.add(coupon.id ?: "")
            //重置借款金额相关的UI，需要重置couponAmount变量
            binding.tvOriginalLoanMoney.visibility = View.GONE
            // Zeroed before formatAmount so that a previously selected increase coupon no longer
            // adds to the amounts.
            couponAmount = 0
            val amountStr = loanAmount.formatAmount()
            binding.tvLoanAmount.text = formatMoney(amountStr)
            binding.tvMinAmount.text =
                formatMoney(quotaList.first().formatAmount())
            binding.tvMaxAmount.text =
                formatMoney(quotaList.last().formatAmount())
            submitLoan(amountStr)
        }
    }

    /**
     * 选择优惠券金额最大的为默认值
     */
    private fun selectBestCoupon() {
        // Any increase coupon wins over every rate-deduction coupon, and among increase coupons
        // the highest integer worth wins, with ties keeping the earlier one.
        if (couponListData.isEmpty()) return
        var increaseCoupon: CouponModel? = null
        var rateDeductionCoupon: CouponModel? = null
        for (coupon in couponListData) {
            if (coupon.couponTypeCode == CouponType.INCREASE_COUPON.value) {
                increaseCoupon = if (increaseCoupon == null || (increaseCoupon.worth?.toDoubleOrNull()?.toInt()
                        ?: 0) < (coupon.worth?.toDoubleOrNull()?.toInt() ?: 0)
                ) {
                    coupon
                } else {
                    increaseCoupon
                }
            } else if (coupon.couponTypeCode == CouponType.RATE_DEDUCTION_COUPON.value) {
                // True means keep the current rate-deduction pick and false means replace it; the
                // first one seen is always taken.
                var isRateDeductionCoupon = true
                if (rateDeductionCoupon == null) {
                    isRateDeductionCoupon = false
                } else {
                    val newCouponUsage = coupon.couponUsage ?: ""
                    val oldCouponUsage = rateDeductionCoupon.couponUsage ?: ""
                    val newValue = coupon.worth?.toDoubleOrNull()?.toInt() ?: 0
                    val oldValue = rateDeductionCoupon.worth?.toDoubleOrNull()?.toInt() ?: 0
                    // A percent pick is replaced by any fixed-amount coupon or by a percent coupon
                    // of higher integer worth.
                    if (oldCouponUsage == CouponValueType.VALUE_PERCENT.value) { //之前的优惠券是折扣券
                        if (newCouponUsage != CouponValueType.VALUE_PERCENT.value || oldValue < newValue) isRateDeductionCoupon =
                            false
                    } else { //之前的优惠券是固定金额券
                        // A fixed pick is replaced only by a fixed coupon of higher integer worth;
                        // for example 10% is replaced by a fixed 50, which a later 20% cannot
                        // replace.
                        if (newCouponUsage != CouponValueType.VALUE_PERCENT.value && oldValue < newValue) isRateDeductionCoupon =
                            false
                    }
                }
                if (!isRateDeductionCoupon) rateDeductionCoupon = coupon
            }
        }
        // selectedCoupon is set before onSelectedCouponChanged so the choice is stored when the
        // labels update; with no matching coupon nothing changes.
        if (increaseCoupon != null) {
            selectedCoupon = increaseCoupon
            onSelectedCouponChanged(increaseCoupon)
        } else if (rateDeductionCoupon != null) {
            selectedCoupon = rateDeductionCoupon
            onSelectedCouponChanged(rateDeductionCoupon)
        }
    }

    private fun setupContractText() {
        // An empty contract template setting hides the whole agreement row and skips building the
        // link text.
        val contractAgree = appConfig?.APP_CONTRACT_TEMPLATE_NEW ?: ""
        if (contractAgree.isEmpty()) {
            binding.llContract.visibility = View.GONE
            return
        }

        binding.llContract.visibility = View.VISIBLE

        // The text is the agreement sentence and the contract title joined by a space; only the
        // title becomes a link.
        val fullText = this.resources.getString(R.string.loan_agree) + " " + resources.getString(
            R.string.loan_order_contact
        )

        val linkWords = arrayListOf(
            resources.getString(R.string.loan_order_contact),
        )

        val colorMap = linkWords.associateWith { resources.getColor(R.color.color_main) }

        // Each link word is coloured and opens the contract through onAgreementClick.
        val clickMap = linkWords.associateWith {
            View.OnClickListener { view -> onAgreementClick(view) }
        }

        binding.tvContractAgree.apply {
            text = KeywordHighlighter.highlight(fullText, linkWords, colorMap, clickMap, false)
            // LinkMovementMethod lets clickable spans in a TextView receive taps.
            movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight colour stops a coloured background from flashing over the
            // link when it is tapped.
            highlightColor = resources.getColor(R.color.color_transparent)
        }
    }


}
