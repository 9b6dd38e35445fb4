/*
 * Base screen for face liveness checks, whose type parameter T is not referenced in this class.
 * onCreate inflates the layout, sets the title through bindTitleListeners and then runs initData,
 * which reads the intent extras and chooses the profile source. Subclasses that override initData
 * must call super because of @CallSuper. They report a capture with submitLivenessData and hand
 * the outcome back to the caller with backPreviousPage. The superProduct flag and fromWhichPage
 * decide where the back key leads.
 */
package com.jalmezo.mexico.money

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.CallSuper
import logging.Logger
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AppKeyProvider
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityLivenessDetectionBinding
import com.jalmezo.mexico.enum_.SelfDeviceFingerprintEventNode
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.LoanSuperProductResp
import com.jalmezo.mexico.model.TDAntiFraudReq
import com.jalmezo.mexico.util.LoanSuperProductStore
import com.jalmezo.mexico.util.RouteUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.LivenessDetectionVM
import io.reactivex.disposables.CompositeDisposable
import com.alibaba.android.arouter.launcher.ARouter

open class BaseLivenessDetectionActivity<T> : BaseLoanActivity<LivenessDetectionVM>() {
    companion object {
        private const val LOGTAG = "BaseLivenessDetectionActivity"
    }

    lateinit var userInfo: CustomerProfile
    /**
     * Comes only from the "live_from_page" extra and is "" when that extra is absent. The values
     * "1" and "2" change the back behaviour, and "2" also shows a toast on entry.
     */
    var fromWhichPage: String = ""
        private set
    var superProduct = false
        private set

    fun isSuperProduct(): Boolean = superProduct

    var liveRemainingCount = 0//剩余活体检查次数

    val compositeDisposable by lazy {
        CompositeDisposable()
    }

    val binding by lazy { ActivityLivenessDetectionBinding.inflate(layoutInflater) }

    /**
     * The path ends with a slash so a file name can be appended, giving
     * cacheDir/appKey/photos/live/.
     */
    val livePhotoPath by lazy {
        cacheDir.toString() + "/" + AppKeyProvider.appKey + "/photos/" + "live/"
    }
    private val loanSuperProductData: LoanSuperProductResp by lazy { LoanSuperProductStore.loanSuperProduct }

    @CallSuper
    open fun initData() {
        // Defaults to 0 when the caller passes no count.
        liveRemainingCount = intent.getIntExtra("liveRemainingCount", 0)
        fromWhichPage = intent.getStringExtra("live_from_page") ?: ""
        superProduct = intent.getBooleanExtra("loan_super_product", false)
        // userInfo is lateinit and is first assigned here, so reading it before initData runs
        // throws. An overridden bindTitleListeners, which runs earlier, must not touch it.
        userInfo = if (superProduct) LoanSuperProductStore.getUserInfo() else UserSession.getUserInfo()
        Logger.info(LOGTAG, "initData useLivenessDetectTimes = $liveRemainingCount, fromWhichPage = $fromWhichPage, superProduct = $superProduct")
        if (fromWhichPage == "2") {
            ToastUtil.showToast(resources.getString(R.string.verification_of_living_organisms_is_required))
        }
    }

    /**
     * For a super product, back goes to the main screen unless the user came from page "2", and it
     * finishes without the default back. Otherwise page "2" just finishes. With an app channel,
     * back goes to the main screen unless the user came from page "1"; without one, it opens the
     * first real-name page. In both of these cases the default back then runs.
     */
    override fun onBackPressed() {
        if (superProduct) {
            if (fromWhichPage != "2") {
                RouteUtil.toMainActivity()
            }
            finish()
            return
        }
        if (fromWhichPage == "2") {
            finish()
            return
        }
        if (UserSession.hasAppChannel()) {
            if (fromWhichPage != "1") {
                RouteUtil.toMainActivity()
            }
        } else {
            navigateToRealName()
        }
        super.onBackPressed()
    }

    open fun bindTitleListeners() {
        val strTitle = resources.getString(R.string.str_face_verify)
        setPageTitle(strTitle)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        bindTitleListeners()
        initData()
    }

    /**
     * 进入申请贷款流程，等待贷款额度
     */
    fun navigateToWaitingForQuota() {
        ARouter.getInstance().build("/money/WaitingForQuotaActivity")
            .withBoolean("loan_super_product", superProduct).navigation()
    }

    /**
     * 去实名第一页
     */
    fun navigateToRealName(): Any? =
        ARouter.getInstance().build("/money/RealNameActivity").navigation()

    fun submitLivenessData(data: TDAntiFraudReq) {
        // The TD report carries the super-product flag, and the device fingerprint is then tagged
        // with the face-compare node.
        viewModel?.reportTdEvent(data, superProduct)
        viewModel?.reportDeviceFingerprint(SelfDeviceFingerprintEventNode.LIVE_FACECOMPARE.node)
    }

    fun backPreviousPage(livenessDetectionResult: Boolean) {
        Logger.info(LOGTAG, "backPreviousPage livenessDetectionResult = $livenessDetectionResult")
        // The caller reads the boolean from the "livenessResult" extra, always with RESULT_OK, so
        // a failed check is told apart only by that value.
        setResult(Activity.RESULT_OK, Intent().putExtra("livenessResult", livenessDetectionResult))
        finish()
    }
}
