/*
 * Shows a waiting screen while a loan quota is evaluated: on creation it records a view event,
 * adapts the header to the AppConfig status, then starts an immediate order-status query and a
 * countdown side by side. Each result posted to the view model's orderStatusLiveData either
 * schedules another query three seconds later, opens the confirm-order page, or returns to the
 * main page. When the countdown completes, it shows a toast and also returns to the main page.
 * Both timers share one CompositeDisposable, which is cleared when the page finishes or is
 * destroyed.
 */
package com.jalmezo.mexico.money

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityWaitingForQuotaBinding
import com.jalmezo.mexico.model.OrderModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.LoanSuperProductStore
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.viewModel.WaitingForQuotaVM
import app.logging.AppConfig
import logging.Logger
import app.logging.setStatusBarMode
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 等待放款额度页
 */
@Route(path = "/money/WaitingForQuotaActivity")
class WaitingForQuotaActivity : BaseLoanActivity<WaitingForQuotaVM>() {

    /**
     * Inflated on first access; onCreate reaches it through setPageContentView before any view is
     * updated.
     */
    private val binding by lazy { ActivityWaitingForQuotaBinding.inflate(layoutInflater) }
    /**
     * Holds the countdown and every delayed status query so releaseResources can stop them
     * together; clear() leaves it usable for later additions.
     */
    private val compositeDispose by lazy { CompositeDisposable() }
    private var loanSuperProduct = false // true: 从超级产品页跳转过来

    /**
     * 启动30秒倒计时，结束后提示并跳转到首页
     */
    private fun startCountDown() {
        // Emits 1 through 30, the first at once and then one per second, so the shown value 30 -
        // it runs from 29 down to 0.
        val countDownDisposable = Flowable.intervalRange(1, 30, 0, 1, TimeUnit.SECONDS)    // 倒计时
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                Logger.d("WaitingForQuotaActivity", "startCountDown doOnNext aLong:$it")
                // From 21 on, 30 - it is a single digit and gets a leading zero: it = 25 shows
                // "05", while it = 3 shows "27".
                if (AppConfig.isRejected(this)) {
                    binding.tvCountDownTime.text =
                        if (it >= 21) { "0${30 - it}" } else { "${30 - it}" }
                } else {
                    // Other states prepend a minute-style prefix, and its padding also depends on
                    // it >= 21; for example, it = 25 appends the prefix ending in zero, then 5.
                    binding.tvCountDownTime.text =
                        (if (it >= 21) {
                            "0 \uFF1A0"
                        } else {
                            "0 \uFF1A"
                        }) + "${30 - it}"
                }
            }
            .doOnComplete {
                Logger.d("WaitingForQuotaActivity", "startCountDown doOnComplete....")
                // Runs after the value 30 is shown, unless the composite was cleared first because
                // the page had already navigated away.
                ToastUtil.showToast(getString(R.string.a_few_minutes_for_the_evaluation))
                goToMainAndFinish()
            }
            .subscribe()
        compositeDispose.add(countDownDisposable)
    }

    /**
     * 跳转到首页，关闭当前页
     */
    private fun goToMainAndFinish() {
        // Tracked before navigation so the event still reads the latest order status held by the
        // view model.
        trackWaitingViewEvent()
        ARouter.getInstance()
            .build("/app/MainActivity")
            .navigation()
        finish()
    }

    override fun onBackPressed() {
        // Replaces the default back handling, so back leads to the main page instead of the
        // previous screen.
        trackAndNavigateBack()
    }

    private fun handleEvaluationState() {
        // The approved state hides the title bar and uses the layout's own back button; the
        // review, rejected and pending states keep the title bar with an in-progress title, and
        // other states change neither.
        if (AppConfig.isApproved(applicationContext)) {
            setRootViewFitSystemWindows(false)
            setStatusBarMode(this, false)
            setTitleBarVisible(false)
            binding.ivBack.setOnClickListener { trackAndNavigateBack() }
        } else if (AppConfig.isUnderReview(applicationContext) || AppConfig.isRejected(applicationContext) || AppConfig.isPending()) {
            val title = resources.getString(R.string.evaluation_in_progress)
            setPageTitle(title)
        }
    }

    private fun initData() {
        // Read before the tips and the first query, because both depend on this flag.
        loanSuperProduct = intent.getBooleanExtra("loan_super_product",false)
        updateSuperProductTips()
        queryOrderStatusTask(0L)
        startCountDown()
        // Only a non-null executing order with userStatus "11" keeps polling, three seconds apart,
        // so polling goes on until another status arrives or the countdown ends.
        viewModel?.orderStatusLiveData?.observe(this, Observer {
            val order = it.creditOrderList
            if (order != null && order.isExecutingStatus()) {
                when(order.userStatus) {
                    "11" -> { // 3秒后再次查询
                        queryOrderStatusTask(3L)
                    }
                    "12" -> {
                        toConfirmOrderPage(order)
                    }
                    else -> {
                        goToMainAndFinish()
                    }
                }
            } else {
                goToMainAndFinish()
            }
        })
    }

    private fun releaseResources() {
        Logger.d("WaitingForQuotaActivity", "destroy...")
        compositeDispose.clear()
    }

    /**
     * 查询订单状态进行页面流转
     */
    fun queryOrderStatusTask(delayTime: Long) {
        Logger.d("WaitingForQuotaActivity", "queryOrderStatusTask...")
        // The emitted value is unused; the stream only delays the query by delayTime seconds, 0 on
        // the first call, and adding it to the composite lets a pending query be dropped when the
        // page closes.
        val delayDispose = Flowable.just("") // 发射
            .delay(delayTime, TimeUnit.SECONDS)
            .subscribe {
                viewModel?.queryStatus(isSuperProduct = loanSuperProduct)
            }
        compositeDispose.add(delayDispose)
    }

    /**
     * 返回事件
     */
    fun trackAndNavigateBack() {
        EventTracker.trackEvent("amount_waiting_back_ck")
        ARouter.getInstance()
            .build("/app/MainActivity")
            .navigation()
        finish()
    }

    /**
     * 更新超级产品提示语
     */
    fun updateSuperProductTips() {
        if(loanSuperProduct) {
            // A missing app name is formatted into the message as an empty string.
            val productName = LoanSuperProductStore.loanSuperProduct.appName ?: ""
            binding.llSuperProductTips.visibility = View.VISIBLE
            @Suppress("WrongConstant")
            binding.tvTips.visibility = View.GONE
            binding.tvSuperProductAppName.text =
                String.format(getString(R.string.loan_application_has_been_initiated), productName)
        }else{
            @Suppress("WrongConstant")
            binding.tvTips.visibility = View.VISIBLE
            @Suppress("WrongConstant")
            binding.llSuperProductTips.visibility = View.GONE
        }
    }

    /**
     * 跳转before埋点
     */
    fun trackWaitingViewEvent() {
        // Stays "0" when no order is known or the order is neither refused nor executing; refused
        // gives "1", executing with userStatus "12" gives "2", and other executing orders give
        // "3".
        var getResultVar = "0"
        viewModel?.orderStatusLiveData?.value?.creditOrderList?.let {
            if (it.isStateRefused) {
                getResultVar = "1"
            } else if (it.isExecutingStatus()) {
                getResultVar = if ("12" == it.userStatus) {
                    "2"
                } else {
                    "3"
                }
            }
        }
        val params = mapOf("result_var" to getResultVar)
        EventTracker.trackEvent("amount_waiting_view", params)
    }

    /**
     * 跳转到确认订单页
     */
    fun toConfirmOrderPage(data: OrderModel) {
        Logger.d("WaitingForQuotaActivity", "toConfirmOrderPage...")
        // The order and the flag travel as extras so the confirm page continues with the same
        // product type.
        trackWaitingViewEvent()
        ARouter.getInstance()
            .build("/money/ConfirmOrderActivity")
            .withSerializable("orderData", data)
            .withBoolean("loan_super_product", loanSuperProduct)
            .navigation()
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.trackEvent("credit_loading_page_view", doubleLoanTrackParams)
        setPageContentView(binding.root)
        handleEvaluationState()
        initData()
    }

    override fun onDestroy() {
        releaseResources()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        Logger.d("WaitingForQuotaActivity", "onPause...")
        if (isFinishing) {
            // Stops the timers as soon as the page is finishing, so no tick or delayed query acts
            // on a closing page; the later clear in onDestroy finds nothing left to stop.
            releaseResources()
        }
    }

    companion object
}
