/*
 * Base activity for loan pages that builds the screen's view model from the subclass's generic
 * type argument and reports page analytics through EventTracker. The lifecycle drives the timing:
 * onCreate stamps enterPageTime and creates viewModel, onStart sends the enter events, and onStop
 * sends the leave events with the stay duration and resets the stamp so the next onStart starts a
 * new visit. onPause clears baseDisposable only when the page is finishing. Runtime permissions go
 * through RxPermissions, and the results are split into granted, denied and never-ask-again, then
 * reported and passed to a PermissionCallback. The dialogs for bank errors, app updates and
 * refused permissions are created lazily and reused.
 */
package com.jalmezo.mexico.base

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import appstate.AppStateObserver
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.bridenia.basic.base.BaseActivity
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.dialog.AppVersionUpdateDialog
import com.jalmezo.mexico.dialog.CommonTipsDialog
import com.jalmezo.mexico.dialog.RefusePermissionDialog
import com.jalmezo.mexico.enum_.AppUpdateMode
import com.jalmezo.mexico.model.GoogleLocationData
import com.jalmezo.mexico.model.UpdateVersionInfo
import com.jalmezo.mexico.money.AddBankActivity
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createLinkedStringMap
import com.jalmezo.mexico.util.createStringMap
import com.jalmezo.mexico.util.isDoubleLoan
import com.jalmezo.mexico.viewModel.BaseVM
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import app.logging.GenericTypeUtils
import logging.Logger
import app.deviceinfo.DeviceInfoUtil
import io.reactivex.Flowable
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import permission.PermissionCallback
import com.alibaba.android.arouter.launcher.ARouter
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

open class BaseLoanActivity<T : BaseVM>: BaseActivity(), AppStateObserver {

    /**
     * Set when a request includes coarse location, and read as the start time by
     * reportLocatePermissionStay, which resets it to 0; 0 means no location prompt is being timed.
     */
    var locationRequestTime = 0L

    /**
     * Page entry time in milliseconds, where 0 means no visit is open. It is set in onCreate and
     * onStart and cleared by reportStayDuration.
     */
    private var enterPageTime: Long = 0
    /**
     * Assigned in onCreate, so it is null before that.
     */
    @JvmField
    var viewModel: T? = null
    /**
     * Computed once, on first access, so a later change in isDoubleLoan() is not reflected for
     * this activity instance.
     */
    val doubleLoanTrackParams by lazy(LazyThreadSafetyMode.NONE) {
        val source = if (isDoubleLoan()) {
            "reloan"
        } else {
            "loan"
        }
        // 额外添加一个参数是否是续贷
        mapOf<String, String>(Pair("isReloan", source))
    }
    /**
     * A single instance is reused: requestLocation overwrites its fields and posts the same object
     * each time.
     */
    private val googleLocationData: GoogleLocationData by lazy {
        GoogleLocationData()
    }
    /**
     * Subclasses can fill this before onStart, where it is sent as the params of the "enter" page
     * status event.
     */
    val enterPageEventParams: MutableMap<String, String> by lazy(LazyThreadSafetyMode.NONE) {
        LinkedHashMap<String, String>()
    }

    val fusedLocationClient: FusedLocationProviderClient by lazy {
        LocationServices.getFusedLocationProviderClient(this)
    }
    private val simpleClassName by lazy(LazyThreadSafetyMode.NONE) {
        javaClass.simpleName
    }
    val baseDisposable by lazy(LazyThreadSafetyMode.NONE) {
        CompositeDisposable()
    }
    /**
     * Uses the runtime class name, so each subclass reports its own name, e.g. current_page =
     * "AddBankActivity".
     */
    private val commonTrackParams by lazy(LazyThreadSafetyMode.NONE) {
        mapOf<String, String>(Pair("current_page", getPageName()))
    }

    val requireSelectTips by lazy(LazyThreadSafetyMode.NONE) {
        resources.getString(R.string.text_please_enter_the_required_fields_tips)
    }

    private val refusePermissionDialog: RefusePermissionDialog by lazy(LazyThreadSafetyMode.NONE) {
        RefusePermissionDialog(this)
    }

    private var isSuperProduct: Boolean = false

    /**
     * Counts background transitions seen by onAppStateChanged. It is decremented on return to the
     * foreground but never goes below 0.
     */
    @JvmField
    protected var backgroundCount: Int = 0

    /**
     * On a button click, a listener set by showUnAvailableBankDialog wins. Otherwise it opens the
     * add-bank route with status "2" and the last superProduct flag, unless the current page is
     * already AddBankActivity.
     */
    val bankErrorTipsDialog by lazy(LazyThreadSafetyMode.NONE) {
        CommonTipsDialog(this) {
            if (bankErrorListener != null) {
                bankErrorListener?.invoke()
            } else if (this !is AddBankActivity) {
                // 点击按钮跳转到添加银行卡页面
                ARouter.getInstance().build("/money/AddBankActivity")
                    .withString("status", "2")
                    .withBoolean("loan_super_product", isSuperProduct)
                    .navigation()
            }
        }
    }

    /**
     * Replaced on every showUnAvailableBankDialog call. Passing null restores the default
     * navigation.
     */
    private var bankErrorListener: (() -> Unit)? = null

    /**
     * The callback fills deviceId on the object it receives, then reports it only when the view
     * model is a ProjectBaseVM.
     */
    val appVersionUpdateDialog by lazy(LazyThreadSafetyMode.NONE) {
        AppVersionUpdateDialog(this) {
            it.deviceId = DeviceInfoUtil(this).getDeviceId()
            (getViewModel() as? ProjectBaseVM)?.reportFavorableComment(it)
        }
    }

    /**
     * Reads the last cached fused location, not a fresh fix. The listener is bound to this
     * activity, and a null location (nothing cached) posts nothing.
     */
    fun requestLocation(viewModel: ProjectBaseVM? = null) {
        Logger.d("BaseLoanActivity", "requestLocation....")
        fusedLocationClient.lastLocation.addOnSuccessListener(this) { location ->
            Logger.d(
                "BaseLoanActivity", "lastLocation latitude: ${location?.latitude}, "
                        + "longitude:${location?.longitude}"
            )
            location?.let {
                googleLocationData.latitude = it.latitude.toString()
                googleLocationData.longitude = it.longitude.toString()
                // postValue is used so the update is queued to the main thread. Without a view
                // model, the coordinates are still stored for getLocationData.
                viewModel?.getLocationLiveData()?.postValue(googleLocationData)
            }
        }
    }

    fun showUpdateDialog(data: UpdateVersionInfo? = null) {
        // Ignored while the dialog is already showing. Without data, a default normal-mode info
        // marked isDefault is bound after show.
        if (appVersionUpdateDialog.isShowing) {
            return
        }
        appVersionUpdateDialog.show()
        appVersionUpdateDialog.bindUpdateData(
            data ?: UpdateVersionInfo(
                updateMode = AppUpdateMode.UPDATE_MODE_NORMAL.type,
                isDefault = true
            )
        )
    }

    fun showUnAvailableBankDialog(dialogTips: String, superProduct: Boolean = false,
                                  listener: (() -> Unit)? = null) {
        // Returns early while the dialog is showing, so the listener and flag from the first call
        // stay in effect.
        if (bankErrorTipsDialog.isShowing) return
        bankErrorListener = listener
        isSuperProduct = superProduct
        bankErrorTipsDialog.show()
        bankErrorTipsDialog.setTips(dialogTips)
    }


    /**
     * Builds the same enter, leave and stay fields as reportStayDuration but does not reset
     * enterPageTime. Caller params are added last, so they override keys. For example, enter 1000
     * and now 4000 give stay_duration "3000".
     */
    fun clickViewLeavePageEvent(clickEventName: String, params: Map<String, String>? = null) {
        val reportParams = createLinkedStringMap()
        reportParams["enter_time"] = enterPageTime.toString()
        val currentTimeMillis = System.currentTimeMillis()
        reportParams["leave_time"] = currentTimeMillis.toString()
        reportParams["stay_duration"] = (currentTimeMillis - enterPageTime).toString()
        if (params != null && params.isNotEmpty()) {
            reportParams.putAll(params)
        }
        EventTracker.trackEvent(clickEventName, reportParams)
    }

    /**
     * 申请权限并且将权限的结果回调
     * @param permissionListener 权限请求后结果回调
     * @param superProduct 为true时，有权限被拒绝并不再询问会显示提示弹窗
     * @param excludePermissions 不参与结果处理的权限
     * @param permissionNode 权限弹窗来源节点
     */
    fun requestPermission(permissionListener: PermissionCallback,
                          superProduct: Boolean,
                          permissions: List<String>,
                          excludePermissions: List<String>? = null,
                          permissionNode: String? = null) {
        Logger.d("Permission", "requestPermission permissions : $permissions")
        // The apply event is sent before the prompt, with the full requested list.
        reportPermissionResult("Android_dynamic_apply", permissions,permissionNode)

        // Only coarse location starts the timer; a request with only fine location does not.
        if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            locationRequestTime = System.currentTimeMillis()
        }

        // requestEach emits one Permission per requested name, and buffer(size) groups them so
        // onNext runs once with all the results. buffer needs a positive count, so the list must
        // not be empty.
        RxPermissions(this).requestEach(*permissions.toTypedArray())
            .buffer(permissions.size).subscribe(object : Observer<List<Permission>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(resultPermissions: List<Permission>) {
                    Logger.d("Permission", "onNext permissions $resultPermissions")
                    val deniedPermissions = mutableListOf<String>()
                    val neverAskAgainPermissions = mutableListOf<String>()
                    //过滤掉该被过滤的权限
                    val filterPermissions = mutableListOf<Permission>()
                    for (permission in resultPermissions){
                        // Excluded permissions are dropped before classification, so they never
                        // block onGranted. A null name is compared as an empty string.
                        if(excludePermissions == null || !excludePermissions.contains(permission.name?:"")){
                            filterPermissions.add(permission)
                        }
                    }

                    Logger.d("Permission", "onNext filterPermissions $filterPermissions")
                    val denyPermissions = mutableListOf<String>()
                    val allowPermissions = mutableListOf<String>()
                    for (permission in filterPermissions) {
                        if (!permission.granted) {
                            // 被拒绝的权限将事件上报
                            denyPermissions.add(permission.name)
                            // For a denied permission, a true rationale flag means the user can be
                            // asked again; false is treated as never-ask-again.
                            if (permission.shouldShowRequestPermissionRationale) {
                                // 被拒绝的权限
                                deniedPermissions.add(permission.name)
                            } else {
                                // 拒绝并且选中不再询问选项的权限
                                neverAskAgainPermissions.add(permission.name)
                            }
                        } else {
                            // 被允许的权限将事件上报
                            allowPermissions.add(permission.name)
                        }
                    }
                    if (denyPermissions.isNotEmpty()) {
                        reportPermissionResult("Android_dynamic_reject", denyPermissions,permissionNode)
                    }
                    if (allowPermissions.isNotEmpty()) {
                        reportPermissionResult("Android_dynamic_allow", allowPermissions,permissionNode)
                    }

                    // A single request can fire both onDenied and onNeverAskAgain. onGranted fires
                    // only when both lists are empty, which also happens when every result was
                    // excluded.
                    if (deniedPermissions.isNotEmpty()) {
                        Logger.d("Permission", "Request permissions failure")
                        permissionListener.onDenied(deniedPermissions)
                    }
                    if (neverAskAgainPermissions.isNotEmpty()) {
                        Logger.d("Permission", "Request permissions failure with ask never again")
                        permissionListener.onNeverAskAgain(neverAskAgainPermissions)
                        // The refusal dialog is shown only for super-product flows and is never
                        // stacked on itself.
                        if (superProduct && !refusePermissionDialog.isShowing) {
                            // 拒绝并且选中不再询问选项的权限，需要给用户一个弹窗提示用户
                            refusePermissionDialog.show()
                        }
                    }
                    // 只有所有的权限都同意了，才会回调跟进行后续的操作
                    if (deniedPermissions.size == 0 && neverAskAgainPermissions.size == 0) {
                        Logger.d("Permission", "Request permissions success")
                        permissionListener.onGranted()
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * 权限申请、允许或者拒绝后，发送事件
     */
    private fun reportPermissionResult(eventName: String, permissions: List<String>,permissionNode: String?) {
        // Location status events are sent only for reject and allow, not for apply. The stay event
        // fires at most once per request because it resets the timer.
        if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            if ("Android_dynamic_reject" == eventName) {
                reportLocatePermission("reject")
                reportLocatePermissionStay()
            } else if ("Android_dynamic_allow" == eventName) {
                reportLocatePermission("allow")
                reportLocatePermissionStay()
            }
        }
        // The generic event is sent only when a popup source is given. popup_name is the list's
        // toString, e.g. "[android.permission.CAMERA]".
        if (!permissionNode.isNullOrEmpty()){
            val params = createStringMap()
            params["popup_source"] = permissionNode
            params["popup_name"] = "$permissions"
            EventTracker.trackEvent(eventName,params)
        }
    }

    private fun reportLocatePermission(detail: String) {
        EventTracker.trackStatusEvent("locatePermission", detail)
    }

    private fun reportLocatePermissionStay() {
        // Sends start and end times as Long values, then resets the timer.
        if (locationRequestTime > 0) {
            val params = mutableMapOf<String, Any>()
            params["start_time"] = locationRequestTime
            params["end_time"] = System.currentTimeMillis()
            EventTracker.trackPageViewEvent("locatePermission", params)
            locationRequestTime = 0
        }
    }

    /**
     * Going to the background increments the counter and reports backend_exit. Returning to the
     * foreground decrements it, with a floor of 0.
     */
    override fun onAppStateChanged(isBackground: Boolean) {
        if (isBackground) {
            // 进入了后台
            backgroundCount += 1
            trackEvent("backend_exit")
        } else {
            if (backgroundCount > 0) {
                backgroundCount -= 1
            }
        }
    }

    fun trackPageStatus(status: String, params: Map<String,String>?) {
        // The event name is the page name plus the status, e.g. "AddBankActivity_leave". For
        // "leave", enter_time and leave_time are copied to start_time and end_time in a local map
        // that only onTrackParams sees.
        EventTracker.trackEvent(getPageName() + "_" + status, params)
        if ("leave" == status) {
            val trackParams = mutableMapOf<String, Any>()
            if (params?.containsKey("enter_time") == true) {
                trackParams["start_time"] = params["enter_time"]!!
            }
            if (params?.containsKey("leave_time") == true) {
                trackParams["end_time"] = params["leave_time"]!!
            }
            onTrackParams(trackParams)
        }
    }
    // 额外的埋点参数
    open fun onTrackParams(trackParams: MutableMap<String, Any>) {

    }

    fun trackEvent(trackName: String) {
        val params = createLinkedStringMap()
        // The key is the event name itself, mapped to the current time, with current_page added.
        params[trackName] = System.currentTimeMillis().toString()
        params.putAll(commonTrackParams)
        EventTracker.trackEvent(trackName, params)
    }

    fun getPageName(): String {
        return simpleClassName
    }

    fun destroyPage() {
        Logger.d("BaseLoanActivity", "$this destroyPage...")
        // Uses clear rather than dispose, so baseDisposable keeps accepting new subscriptions
        // afterwards.
        baseDisposable.clear()
    }

    /**
     * 子类设置自己的布局
     */
    fun setPageContentView(layoutRes: View) {
        super.setContentView(layoutRes)
    }

    /**
     * 创建ViewModel
     */
    fun <T : BaseVM>createViewModel(tClass: Class<T>): T {
        // Calls factory.create directly instead of ViewModelProvider.get, so each call makes a new
        // instance that is not kept across configuration changes. The instance is registered as a
        // lifecycle observer.
        val vmFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(MexApplication.instance)
        return vmFactory.create(tClass).also {
            lifecycle.addObserver(it)
        }
    }

    fun getLocationData(): GoogleLocationData {
        return googleLocationData
    }

    override fun onCustomerService() {
        super.onCustomerService()
        EventTracker.trackEvent("service_button_click", mapOf(Pair("source", getPageName())))
    }

    fun getBackgroundCount(): Int {
        return backgroundCount
    }

    fun getViewModel(): T? {
        return viewModel
    }

    fun reportThirdDeviceId(appInstanceId: String) {
        // Flowable.delay runs on RxJava's computation scheduler, so the report runs 500 ms later
        // off the main thread. It is added to baseDisposable so that finishing the page cancels
        // it.
        val delayDispose = Flowable.just("")
            .delay(500, TimeUnit.MILLISECONDS)
            .subscribe {
                Logger.d("BaseLoanActivity", "reportThirdDeviceId.....")
                (getViewModel() as? ProjectBaseVM)?.reportThirdDeviceId(appInstanceId)
            }
        if (!baseDisposable.isDisposed) {
            baseDisposable.add(delayDispose)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The entry time is stamped before super.onCreate.
        enterPageTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        Logger.d("BaseLoanActivity", "$this onCreate...")
        // Takes type argument 0 from the subclass declaration; e.g. class X :
        // BaseLoanActivity<XVM>() yields XVM.
        val tClass = GenericTypeUtils.getGenericType<Class<T>>(this, 0) as Class<T>
        viewModel = createViewModel(tClass)
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("BaseLoanActivity", "$this onDestroy...")
    }

    override fun onPause() {
        super.onPause()
        // Clears only when finishing, so ordinary pauses keep pending subscriptions.
        if (isFinishing) {
            destroyPage()
        }
    }

    override fun onStart() {
        super.onStart()
        Logger.d("BaseLoanActivity", "$this onStart...")
        // onStop resets the stamp to 0, so a restart opens a new visit with a fresh entry time.
        if (enterPageTime == 0L) {
            enterPageTime = System.currentTimeMillis()
        }
        trackEvent("enter_page_time")
        trackPageStatus("enter", enterPageEventParams)
    }

    override fun onStop() {
        super.onStop()
        Logger.d("BaseLoanActivity", "$this onStop...")
        trackEvent("leave_page_time")
        // Sends the leave status with the stay duration and resets enterPageTime.
        reportStayDuration()
    }

    private fun reportStayDuration() {
        // Returns early when no visit is open, so the leave event is not sent twice for one visit.
        if (enterPageTime == 0L) {
            return
        }
        val params = createLinkedStringMap()
        params["enter_time"] = enterPageTime.toString()
        val currentTimeMillis = System.currentTimeMillis()
        params["leave_time"] = currentTimeMillis.toString()
        params["stay_duration"] = (currentTimeMillis - enterPageTime).toString()
        trackPageStatus("leave", params)
        enterPageTime = 0
    }

    /**
     * 提示填写必填项
     */
    fun reportDeviceInfo() {
        // Shows the required-fields tip from requireSelectTips as a toast.
        ToastUtil.showToast(requireSelectTips)
    }

    companion object {

    }

}
