/*
 * Runs the ID-verification screen: the user captures or picks the front and back of an identity
 * card, the front may go through OCR to prefill the name and CURP fields, and the validated form
 * is submitted through RealNameVM. A tap on either photo area sets pickMode, checks the camera
 * permission, then opens the source chooser or the in-app camera. Results come back through
 * onActivityResult or the PickVisualMedia launcher, and both route to handleFrontImage or
 * handleBackImage. Upload, OCR, file-URL and submit results arrive through LiveData observers
 * registered in initData, which read the capturedPath and imageType set just before each upload. A
 * separate living-risk observer chooses between liveness detection and the bank-card page, and
 * Back always goes to the contact page.
 */
package com.jalmezo.mexico.money

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope
import cache.ViewBindingCache
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.bridenia.basic.extension.dpToPxFloat
import com.bridenia.basic.phonedata.calendar.CalendarEventConfig
import com.bridenia.basic.phonedata.calendar.CalendarEventHelper
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.OCRRecognizePresent
import com.jalmezo.mexico.PickImagePresent
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.base.MexApplication
import com.jalmezo.mexico.databinding.ActivityRealnameBinding
import com.jalmezo.mexico.dialog.PickImageTypeDialog
import com.jalmezo.mexico.dialog.RealNameFailDialog
import com.jalmezo.mexico.dialog.RealNameFailDialog02
import com.jalmezo.mexico.enum_.OCRRecognizeType
import com.jalmezo.mexico.enum_.PermissionNode
import com.jalmezo.mexico.model.IdCardImageModel
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.RealNameBean
import com.jalmezo.mexico.model.ThirdOcrResult
import com.jalmezo.mexico.model.UploadImageModel
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.CurpTransformationMethod
import com.jalmezo.mexico.util.PermissionCalendarUtil
import com.jalmezo.mexico.util.StorageKeys
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.getLiveDetectionCount
import com.jalmezo.mexico.util.isKeyLabeled
import com.jalmezo.mexico.util.isLiveDetectionEnabled
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.setOnSingleClickListener
import com.jalmezo.mexico.viewModel.RealNameVM
import com.jalmezo.mexico.widget.CurpTextWatcher
import app.logging.AppConfig
import logging.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import idcard.LocaleProvider
import permission.PermissionCallback
import com.alibaba.android.arouter.launcher.ARouter
import java.util.Calendar

/**
 * Registers the screen under this ARouter path so other pages can reach it by route string rather
 * than by class.
 */
@Route(path = "/money/RealNameActivity")
class RealNameActivity : BaseLoanActivity<RealNameVM>() {

    // 存放本次上传图像业务中所涉及的图片的服务器地址<"FRONT", "url">
    private val serverPaths: MutableMap<String, String> = mutableMapOf()

    // 存放传入上传接口的图片的本地路径<"FRONT", "photo">
    private val photoPaths: MutableMap<String, String> = mutableMapOf()

    // 传入图片上传接口的图片的本地路径
    private var capturedPath: String = ""

    // 图像类型，即身份证正面或背面
    private var imageType = ""

    // 当前拍摄的证件面：1 正面，2 背面
    private var pickMode = -1

    // 选择图片类型弹窗中选中的值，"0" 为拍摄，其它为相册
    private var imageSource = ""

    // OCR 识别结果，提交实名信息时一并传入
    var ocrResult: ThirdOcrResult? = null

    /**
     * Guard flag read and set only by showInfoSections, so the tips and info sections are made
     * visible once, however many callers reach it.
     */
    var infoSectionsShown = false

    /**
     * These two values do three jobs: the pickMode for the front (1) or back (2) side, the extra
     * passed to the camera screen, and the request code that onActivityResult switches on.
     * Changing one value changes all three.
     */
    companion object {
        private const val CAMERA_TAKEPHOTO = 1
        private const val CAMERA_TAKEPHOTO_PIC1 = 2
    }

    /**
     * Inflated lazily on first access, which happens in onCreate when the root is handed to
     * setPageContentView, before initWidgets and initData touch any view.
     */
    val binding by lazy { ActivityRealnameBinding.inflate(layoutInflater) }

    // 按控件名称查找布局中的控件
    val bindingCache by lazy { ViewBindingCache(binding) }

    // 封装图片相关业务
    val pickImagePresent by lazy { PickImagePresent(this@RealNameActivity) }

    // 封装OCR识别的业务
    val ocrRecognizePresent by lazy { OCRRecognizePresent() }

    // 选择图片类型弹窗
    val pickImageTypeDialog by lazy {
        // The dialog reports the chosen source as a string. It is stored in imageSource before
        // acting so that putImagePaths can later record, per side, whether the photo came from the
        // camera or the album.
        PickImageTypeDialog(this@RealNameActivity) {
            imageSource = it
            if (it == "0") {
                // app内部相机
                openTakePhoto()
            } else {
                // 系统相册
                openAlbum()
            }
        }
    }

    // 系统相册上传图片
    private val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            if (uri != null) {
                // A non-null uri means the user chose an image. The loading indicator stays up
                // until handlePickImage reports a local path back through its callback.
                Logger.d("RealNameActivity", "selected uri: $uri")
                showLoading()
                pickImagePresent.handlePickImage(uri) { photoPath ->
                    Logger.d("RealNameActivity", "handlePickImage result image path: $photoPath")
                    // The result handling is wrapped in runOnUiThread so the loading state, fields
                    // and upload calls run on the main thread, whichever thread handlePickImage
                    // calls back on.
                    runOnUiThread {
                        hideLoading()
                        val localPath = photoPath.orEmpty()

                        if (localPath.isNotEmpty()) {
                            // 选择好后执行的回调业务
                            capturedPath = localPath
                            // The picker result carries no request code, so the side comes from
                            // pickMode as set by the last photo-area tap. A pickMode matching
                            // neither constant, such as the initial -1, leaves the photo unused.
                            when (pickMode) {
                                CAMERA_TAKEPHOTO -> {
                                    // 正面
                                    handleFrontImage(localPath)
                                }

                                CAMERA_TAKEPHOTO_PIC1 -> {
                                    // 背面
                                    handleBackImage(localPath)
                                }
                            }
                        } else {
                            ToastUtil.showToast(getString(R.string.failed_to_evoke_album_please_try_again))
                        }
                    }
                }
            } else {
                // A null uri comes back when the user leaves the picker without choosing, so it is
                // treated as "nothing selected" rather than as an error.
                ToastUtil.showToast(getString(R.string.please_select_at_least_one_photo))
                Logger.d("RealNameActivity", "No media selected")
            }
        }

    // 显示选择图片类型弹窗
    fun showImageTypeChooser() {
        // The source chooser is offered only in the debug and release configurations. Every other
        // configuration goes straight to the in-app camera, so the album route cannot be reached
        // there.
        if (AppConfig.isDebug(applicationContext) || AppConfig.isRelease(applicationContext)) {
            if (!pickImageTypeDialog.isShowing) pickImageTypeDialog.show()
        } else {
            openTakePhoto()
        }
    }

    // 拍照
    fun openTakePhoto() {
        // ARouter's navigation(activity, requestCode) starts the camera screen for a result, with
        // pickMode as the request code, so onActivityResult can tell which side was shot.
        ARouter.getInstance().build("/money/TakePhotoActivity").apply {
            withInt(StorageKeys.takePhotoTypeKey, pickMode)
        }.navigation(this, pickMode)
    }

    // 相册获取身份证数据
    fun openAlbum() {
        // 启动系统相册
        try {
            // 只允许选择图片类型
            activityResultLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
        } catch (e: Exception) {
            // A failure to launch the system picker is turned into a toast instead of reaching the
            // caller.
            ToastUtil.showToast(getString(R.string.failed_to_evoke_album_please_try_again))
        }
    }

    // 正面照，若识别成功则上传照片并查询信息绑定到自定义的view上
    fun handleFrontImage(frontPhotoPath: String) {
        // imageType must be set before any upload or OCR call, because the uploadResult observer
        // uses it to decide which slot and which ImageView receive the result.
        imageType = "FRONT"
        // Without OCR the front is uploaded as-is and the info sections are revealed at once, so
        // the user types the name and CURP fields by hand.
        if (!ocrRecognizePresent.isOcrAvailable()) {
            EventTracker.trackEvent("apply_verified_image_front_upload")
            viewModel?.uploadFile(this, frontPhotoPath)
            showInfoSections()
            return
        }
        // The label check picks the OCR route: a labeled key sends the image with the TD_OCR type,
        // otherwise with the ADVANCE_OCR type. Both answers arrive in the ocrResult observer.
        if (isKeyLabeled("APP_OCR_RANDOM_NUMBER")) {
            performZenbeDexOcr(frontPhotoPath)
            return
        }
        performAdvanceOcr(frontPhotoPath)
    }

    // 反面照，直接上传
    fun handleBackImage(backPhotoPath: String) {
        // The back side never goes through OCR. It is uploaded directly, and its result lands in
        // the same uploadResult observer, keyed by "BACK".
        imageType = "BACK"
        viewModel?.uploadFile(this, backPhotoPath)
        EventTracker.trackEvent("apply_verified_image_back_upload")
    }

    // 使用第三方接口 同盾 ocr识别
    fun performZenbeDexOcr(frontPhotoPath: String) {
        Logger.d("RealNameActivity", "performZenbeDexOcrRecognize...")
        EventTracker.trackEvent("apply_verified_image_front_ocr", mapOf("thirdparty" to "zenbeDex"))
        viewModel?.ocrRecognition(
            this,
            frontPhotoPath,
            OCRRecognizeType.TD_OCR.type
        )
    }

    // 使用 advance 接口 ocr识别
    fun performAdvanceOcr(frontPhotoPath: String) {
        Logger.d("RealNameActivity", "performAdvanceOcrRecognize...")
        EventTracker.trackEvent("apply_verified_image_front_ocr", mapOf("thirdparty" to "advance"))
        viewModel?.ocrRecognition(
            this,
            frontPhotoPath,
            OCRRecognizeType.ADVANCE_OCR.type
        )
    }

    // 记录证件照的服务器地址、本地路径及图片来源
    fun putImagePaths(imageType: String, serverPathId: String, localPath: String) {
        // serverPaths holds the upload ids and the source markers side by side. For example,
        // putImagePaths("FRONT", "id1", "/a.jpg") with imageSource "0" gives serverPaths
        // {FRONT=id1, frontImageSource=0} and photoPaths {FRONT=/a.jpg}. submitForm checks only
        // the FRONT and BACK keys.
        serverPaths[imageType] = serverPathId
        photoPaths[imageType] = localPath
        val sourceKey = if (imageType == "FRONT") "frontImageSource" else "backImageSource"
        serverPaths[sourceKey] = imageSource
    }

    // 显示图片到自定义View上，正面，背面两个
    @SuppressLint("CheckResult")
    fun loadIdentityImage(isFront: Boolean, url: String?, view: ImageView) {
        // The "take picture" hint is swapped for the success marker before the image loads, so the
        // marker shows even when Glide ends up displaying the error drawable.
        if (isFront) {
            binding.ivTakePictures1.visibility = View.GONE
            binding.ivUpImgSuccess1.visibility = View.VISIBLE
        } else {
            binding.ivTakePictures2.visibility = View.GONE
            binding.ivUpImgSuccess2.visibility = View.VISIBLE
        }

        // Images are center-cropped and given 5dp rounded corners, with the dp value converted to
        // whole pixels.
        val requestOptions = RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(dpToPxFloat(5f).toInt())
            )

        // The return values of placeholder and error are ignored, which is why CheckResult is
        // suppressed. The code relies on these calls updating requestOptions itself, with the
        // side's default card drawable used as both placeholder and error image.
        if (isFront) {
            requestOptions.placeholder(defaultFrontPictureLazy)
            requestOptions.error(defaultFrontPictureLazy)
        } else {
            requestOptions.placeholder(defaultBackPictureLazy)
            requestOptions.error(defaultBackPictureLazy)
        }

        Glide.with(this)
            .load(url)
            .apply(requestOptions)
            .into(view)
    }

    /**
     * Set once in initData from a key label. When true, the RFC suffix is optional in submitForm,
     * and doSubmit sends an empty RFC if the suffix is incomplete.
     */
    var rfcRandomEnabled = false

    // 在日历中添加当晚 21 点上传证件的提醒
    fun addCalendarEvent() {
        // The reminder time is computed and the event inserted on the IO dispatcher, and the toast
        // is shown back on Main. insertEvent's Boolean result picks the success or retry message.
        lifecycleScope.launch(Dispatchers.Main) {
            val success = withContext(Dispatchers.IO) {
                val calendar = Calendar.getInstance()
                // Targets the next 21:00. At 20:15 the event is set for today at 21:00:00.000. At
                // 21:00 or 22:30 the hour is already 21 or later, so one day is added first.
                if (calendar.get(Calendar.HOUR_OF_DAY) >= 21) {
                    calendar.add(Calendar.DATE, 1)
                }
                calendar.set(Calendar.HOUR_OF_DAY, 21)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)

                CalendarEventHelper.insertEvent(
                    MexApplication.instance().contentResolver,
                    calendar,
                    CalendarEventConfig(
                        title = getString(R.string.reminder_title, "QuickLend"),
                        content = getString(R.string.reminder_content),
                        reminderMinutes = 0
                    )
                )
            }

            if (success) {
                ToastUtil.showToast(getString(R.string.add_calendar_success))
            } else {
                ToastUtil.showToast(getString(R.string.add_calendar_retry))
            }
        }
    }

    /**
     * Both calendar permissions are checked, but only the denied ones are requested. When nothing
     * is denied, the event is added immediately.
     */
    fun requestCalendarPermissionAndAdd() {
        val requiredPermissions = listOf(
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
        )
        val denied = PermissionCalendarUtil.getDeniedPermissions(this, requiredPermissions)
        if (denied.isNotEmpty()) {
            requestPermission(
                object : PermissionCallback {
                    // Denials do nothing. The event is added only once all requested permissions
                    // are granted.
                    override fun onGranted() {
                        addCalendarEvent()
                    }
                },
                true,
                denied,
                null
            )
        } else {
            addCalendarEvent()
        }
    }

    /**
     * UI初始化
     */
    private fun initData() {
        // The reminder block exists only when the feature flag is on. Its views are looked up by
        // name through bindingCache, so a layout without them yields null and that part is
        // skipped.
        if (AppConfig.isReminderEnabled()) {
            val tvReminderTip = bindingCache.findView("tvReminderTip") as TextView?
            val clReminder = bindingCache.findView("clReminder") as View?
            if (tvReminderTip != null) {
                // Builds the reminder tip as two differently colored text segments: a grey
                // question followed by the blue reminder offer.
                tvReminderTip.text = buildSpannedString {
                    color(Color.parseColor("#6F728A")) {
                        append("\u00bfNo trajiste tu documento de identidad? ")
                    }
                    color(Color.parseColor("#5D71C6")) {
                        append("Recordatorio para subirlo a las 9 de la noche. ")
                    }
                }
            }
            clReminder?.setOnSingleClickListener {
                EventTracker.trackEvent("apply_verified_calenar_ck")
                requestCalendarPermissionAndAdd()
            }
        }

        // The RFC label and rules depend on this flag, which is read once here and later consulted
        // by submitForm and doSubmit.
        rfcRandomEnabled = isKeyLabeled("APP_RFC_RANDOM_NUMBER")
        binding.rfcEditView.setLabelText(getString(R.string.str_rfc), rfcRandomEnabled)
        binding.rfcEditView.setMaxLengthFilter()
        binding.editViewFirstName.setFilters()
        binding.editViewFatherName.setFilters()
        binding.editViewMotherName.setFilters()
        binding.editViewCurp.setPageInfo("authentication", "curp")
        binding.editViewFatherName.setPageInfo("authentication", "fatherlastname")
        binding.editViewMotherName.setPageInfo("authentication", "montherlastname")
        binding.editViewFirstName.setPageInfo("authentication", "firstname")
        binding.rfcEditView.setPageInfo("authentication", "rfc")
        // initUserInfo may call getFetchFileUri before the fileUriLiveData observer below exists.
        // That works because LiveData delivers its latest value to an observer once it is
        // registered and active.
        initUserInfo()

        // 实名信息提交结果
        viewModel?.submitResult?.observe(this) { result ->
            if (result.flag == true) {
                // When the response has no user info, an empty CustomerProfile is saved. Age is only
                // written when the parser returns a positive value.
                val userInfo = result.userInfo ?: CustomerProfile()
                // Age is derived from the identity string. Only a positive result overwrites
                // userInfo.age, so a failed parse keeps whatever value was already there.
                val age = LocaleProvider().getAge(userInfo.identity)
                if (age > 0) {
                    userInfo.age = age.toString()
                }
                UserSession.saveUserInfo(userInfo)
                // Editing is locked before moving on, so the saved name and CURP cannot drift from
                // what the server accepted.
                disableEditViews()
                EventTracker.trackEvent("apply_verified_completion")
                viewModel?.goNextStep(this)
            } else {
                // Only these two error codes produce a dialog: the first shows the CURP-occupied
                // dialog and the second the CURP/name-mismatch dialog. Any other failure code is
                // ignored by this screen.
                when (result.errorCode) {
                    "400017" -> showCurpOccupiedDialog()
                    "500000005" -> showCurpNameMismatchDialog()
                }
            }
        }

        // 证件照上传结果
        viewModel?.uploadResult?.observe(this) { result ->
            if (result == null) {
                ToastUtil.showToast(getString(R.string.text_upload_image_failed_tips))
                EventTracker.trackEvent("apply_verified_submit_toast", mapOf("toast_content" to "upload_error"))
                return@observe
            }
            // On success the server id is stored under the current imageType, and the local
            // capture is shown rather than a server URL, so no extra download is needed.
            val serverPath = result.serverPath ?: ""
            val uri: Any = Uri.parse(capturedPath) ?: ""
            putImagePaths(imageType, serverPath, capturedPath)
            when (imageType) {
                "FRONT" -> {
                    loadIdentityImage(true, uri.toString(), binding.ivIdentityFront)
                    EventTracker.trackEvent("apply_verified_image_front_upload_success")
                }

                "BACK" -> {
                    loadIdentityImage(false, uri.toString(), binding.ivIdentityBack)
                    EventTracker.trackEvent("apply_verified_image_back_upload_success")
                }
            }
            // Both values are cleared once the result is consumed, so the next capture must set
            // them again before its upload.
            capturedPath = ""
            imageType = ""
        }

        // 已上传证件照的访问地址<服务器地址, url>
        viewModel?.fileUriLiveData?.observe(this) { urls ->
            for (key in urls.keys) {
                // The map keys are server ids. Only keys equal to the stored FRONT or BACK id are
                // displayed, each with its resolved URL, and any other key is skipped.
                if (key == serverPaths["FRONT"]) {
                    loadIdentityImage(true, urls[key], binding.ivIdentityFront)
                } else if (key == serverPaths["BACK"]) {
                    loadIdentityImage(false, urls[key], binding.ivIdentityBack)
                }
            }
        }

        // OCR 识别结果
        viewModel?.ocrResult?.observe(this) { ocr ->
            val pass = ocr?.pass ?: false
            // A passing OCR result means the OCR call already stored the image, so no second
            // upload is made.
            if (ocr != null && pass) {
                EventTracker.trackEvent("apply_verified_image_front_upload")
                // Setting value runs the uploadResult observer at once on the main thread. With
                // imageType still "FRONT", the OCR server path is recorded and displayed through
                // the same path as a normal upload, before the fields are filled.
                viewModel?.uploadResult?.value = UploadImageModel(serverPath = ocr.serverPath)
                fillOcrResult(ocr)
            } else {
                // On a null or failed OCR result nothing is stored, imageType stays "FRONT", and
                // the user must capture the front again.
                ToastUtil.showToast(getString(R.string.text_could_not_recognize_photo))
            }
        }

        // 活体风险结果
        viewModel?.livingRiskLiveData?.observe(this) { resp ->
            Logger.d("RealNameActivity", "living risk result:$resp")
            // Three cases. A null liveness falls back to the local switch in initData2, and false
            // goes straight to the bank page. True subtracts the server's used count from the
            // configured count: count 3 with used "1" opens detection with 2 attempts, while used
            // "3" or more shows the exceeded toast. A non-numeric used count counts as 0.
            val liveness = resp.liveness
            if (liveness != null) {
                if (liveness) {
                    val usedCount = resp.livingUsedCount?.toIntOrNull() ?: 0
                    val remainingCount = liveDetectionCountLazy - usedCount
                    if (remainingCount > 0) {
                        openLivenessDetection(remainingCount)
                    } else {
                        ToastUtil.showToast(getString(R.string.text_liveness_detect_exceeded_times))
                    }
                } else {
                    navigateToAddBank()
                }
            } else {
                initData2()
            }
        }
    }

    // 初始化用户信息，并查询本地已存储的身份证信息
    private fun initUserInfo() {
        // A profile without a real name is a fresh entry, so the CURP field gets formatting and a
        // watcher. A saved profile is shown read-back through fillUserInfo instead.
        val model = UserSession.getUserInfo()
        if (model.getRealname().isNullOrEmpty()) {
            binding.editViewCurp.setTransformationMethod(CurpTransformationMethod())
            binding.editViewCurp.editTextView?.let { editTextView ->
                // 根据输入的 CURP 预填 RFC 前缀
                CurpTextWatcher.watch(editTextView) { rfc ->
                    binding.rfcEditView.setRFCStart(rfc.substring(0, 4) + "-" + rfc.substring(4, 10))
                }
            }
        } else {
            fillUserInfo(model)
        }

        // identityImg holds the stored photo maps as JSON. Gson returns null for an empty string,
        // so a profile with no stored photos stops here.
        val idCardImageModel =
            Gson().fromJson(model.identityImg.orEmpty(), IdCardImageModel::class.java)
                ?: return
        val serverPaths = idCardImageModel.serverPaths
        val photoPaths = idCardImageModel.photoPaths

        // Restoring both maps lets a returning user pass the photo check in submitForm without
        // retaking pictures. It happens only when both maps are present and non-empty.
        if (serverPaths != null && serverPaths.isNotEmpty() && photoPaths != null && photoPaths.isNotEmpty()) {
            this.serverPaths.putAll(serverPaths)
            this.photoPaths.putAll(photoPaths)
            // Despite its name, this is a list of the non-empty FRONT and BACK server ids whose
            // viewable URLs are requested. The answer arrives in fileUriLiveData.
            val map = mutableListOf<String>()

            val frontServerPath = serverPaths["FRONT"].orEmpty()
            val backServerPath = serverPaths["BACK"].orEmpty()

            if (frontServerPath.isNotEmpty()) {
                map.add(frontServerPath)
            }
            if (backServerPath.isNotEmpty()) {
                map.add(backServerPath)
            }
            if (map.isNotEmpty()) {
                viewModel?.getFetchFileUri(
                    this,
                    map
                )
            }
        }
    }

    // 根据活体开关决定进行活体检测或跳转绑卡
    private fun initData2() {
        Logger.d("RealNameActivity", "executeAppLiveSwitchConfig...")
        // Used when the living-risk response has no liveness value. The configured switch and
        // attempt count decide the step: detection when enabled with a count of 1 or more, the
        // exceeded toast when the count is 0 or less, and the bank page when disabled.
        if (canUseLivenessLazy) {
            if (liveDetectionCountLazy <= 0) {
                ToastUtil.showToast(getString(R.string.text_liveness_detect_exceeded_times))
            } else {
                openLivenessDetection(liveDetectionCountLazy)
                Logger.d(
                    "RealNameActivity",
                    "executeAppLiveSwitchConfig liveDetectionCount:$liveDetectionCountLazy..."
                )
            }
        } else {
            navigateToAddBank()
        }
    }

    /**
     * Lazy, so the switch and the count are each read once per activity instance. Later config
     * changes are not seen until the screen is recreated.
     */
    private val canUseLivenessLazy by lazy {
        isLiveDetectionEnabled()
    }

    private val liveDetectionCountLazy by lazy {
        getLiveDetectionCount()
    }

    /**
     * The key label chooses between the two liveness screens. Either one receives the remaining
     * attempt count under "liveRemainingCount".
     */
    private fun openLivenessDetection(remainingCount: Int) {
        // 跳转活体检测FaceDetectionActivity或LivenessDetectionActivity
        val route = if (isKeyLabeled("APP_LIVE_DETECTION_RANDOM_NUMBER")) {
            "/money/FaceDetectionActivity"
        } else {
            "/money/LivenessDetectionActivity"
        }
        ARouter.getInstance().build(route)
            .withInt("liveRemainingCount", remainingCount)
            .navigation()
    }

    // 跳转绑卡页面
    private fun navigateToAddBank() {
        ARouter.getInstance().build("/money/AddBankActivity")
            .withString("status", "0")
            .navigation()
    }

    /**
     * Forwards the detail string as a button event on the "authentication" page. It is called for
     * the two photo taps and for the submit tap.
     */
    private fun reportLocatePermission(detail: String) {
        EventTracker.trackButtonEvent("authentication", detail)
    }

    /**
     * Prefills each name field only when the saved value is non-empty, so blank profile fields
     * leave the inputs untouched.
     */
    fun fillUserInfo(userInfo: CustomerProfile) {
        showInfoSections()
        // 信息预填充
        var firstName = userInfo.firstName
        if (firstName.isNullOrEmpty()) {
            firstName = ""
        }
        if (firstName.isNotEmpty()) {
            binding.editViewFirstName.updateText(false, firstName, false)
        }
        var fatherName = userInfo.fatherName
        if (fatherName.isNullOrEmpty()) {
            fatherName = ""
        }
        if (fatherName.isNotEmpty()) {
            binding.editViewFatherName.updateText(false, fatherName, false)
        }
        var motherName = userInfo.motherName
        if (motherName.isNullOrEmpty()) {
            motherName = ""
        }
        if (motherName.isNotEmpty()) {
            binding.editViewMotherName.updateText(false, motherName, false)
        }
        var identity = userInfo.identity
        if (identity.isNullOrEmpty()) {
            identity = ""
        }

        // Only an 18-character identity is shown, split into groups of 4, 6, 6 and 2 joined by
        // hyphens. For example "ABCD123456EFGHIJ12" becomes "ABCD-123456-EFGHIJ-12". Other lengths
        // leave the CURP field as it was.
        if (identity.length == 18) {
            val strCURPType = identity.substring(0, 4)
            val strCURPNum = identity.substring(4, 10)
            val strCURPDetail = identity.substring(10, 16)
            val check = identity.substring(16, 18)
            binding.editViewCurp.updateText(
                false,
                "$strCURPType-$strCURPNum-$strCURPDetail-$check",
                false
            )
        }
        var taxNumber = userInfo.taxNumber
        if (taxNumber.isNullOrEmpty()) {
            taxNumber = ""
        }
        // With no saved tax number, the RFC field is seeded from a prefix derived from the
        // identity. That prefix is empty when the identity is empty or cannot be used.
        if (taxNumber.isEmpty()) {
            taxNumber = LocaleProvider().getIdPrefix(identity).orEmpty()
        }

        binding.rfcEditView.setCompleteRFCText(taxNumber)
    }

    // 将 OCR 识别出的姓名和 CURP 填入输入框
    fun fillOcrResult(result: ThirdOcrResult) {
        // The OCR names are normalized before filling. A null name becomes an empty string and so
        // clears that field. The CURP is written only when it has exactly 18 characters.
        showInfoSections()
        binding.editViewFatherName.updateText(
            false,
            LocaleProvider().normalizeName(result.fatherName).orEmpty()
        )
        binding.editViewMotherName.updateText(
            false,
            LocaleProvider().normalizeName(result.motherName).orEmpty()
        )
        binding.editViewFirstName.updateText(
            false,
            LocaleProvider().normalizeName(result.name).orEmpty()
        )
        val curp = result.curp.orEmpty()
        if (curp.isNotEmpty() && curp.length == 18) {
            binding.editViewCurp.updateText(false, curp)
        }
        // Kept so that doSubmit can send the raw OCR result along with the profile to
        // verifyUserInfo.
        ocrResult = result
    }

    fun disableEditViews() {
        // 实名提交成功后姓名和 CURP 不再允许编辑
        binding.editViewFirstName.setEditViewEnable(false)
        binding.editViewFatherName.setEditViewEnable(false)
        binding.editViewMotherName.setEditViewEnable(false)
        binding.editViewCurp.setEditViewEnable(false)
    }

    /**
     * Opens the contact page and finishes this screen, so returning from there does not land back
     * here.
     */
    fun navigateToContact() {
        ARouter.getInstance().build("/money/ContactActivity").navigation()
        this.finish()
    }

    val defaultFrontPictureLazy by lazy {
        resources.getDrawable(R.drawable.bg_id_card_a)
    }

    val defaultBackPictureLazy by lazy {
        resources.getDrawable(R.drawable.bg_id_card_b)
    }

    /**
     * The customer-service email comes from the app config when present, otherwise from a string
     * resource. Both fail dialogs show it.
     */
    val serviceEmailLazy by lazy {
        UserSession.getAppConfig()?.APP_CUSTOMER_SERVICE_EMAIL
            ?: resources.getString(R.string.text_service_email)
    }

    val realNameFailDialogLazy by lazy {
        RealNameFailDialog(this)
    }

    val realNameFailDialog02Lazy by lazy {
        RealNameFailDialog02(this)
    }

    /**
     * The isShowing check stops a repeated error from stacking dialogs or logging the popup event
     * twice. The email is set after show is called.
     */
    fun showCurpOccupiedDialog() {
        if (!realNameFailDialogLazy.isShowing) {
            EventTracker.trackEvent(
                "apply_verified_submit_popup",
                mapOf("popup_name" to "CURP_was_occupied")
            )
            realNameFailDialogLazy.show()
            realNameFailDialogLazy.setEmail(serviceEmailLazy)
        }
    }

    fun showCurpNameMismatchDialog() {
        if (!realNameFailDialog02Lazy.isShowing) {
            EventTracker.trackEvent(
                "apply_verified_submit_popup",
                mapOf("popup_name" to "CURP_and_name_not_match")
            )
            realNameFailDialog02Lazy.show()
            // The mismatch dialog receives the current field texts in the order CURP, father name,
            // mother name, first name, so the user can compare them with what was rejected.
            val realNameBean = RealNameBean(
                binding.editViewCurp.getEditText(),
                binding.editViewFatherName.getEditText(),
                binding.editViewMotherName.getEditText(),
                binding.editViewFirstName.getEditText()
            )
            realNameFailDialog02Lazy.bindRealNameData(serviceEmailLazy, realNameBean)
        }
    }

    fun showInfoSections() {
        if (infoSectionsShown) return
        binding.llRealNameTips.visibility = View.VISIBLE
        binding.llRealNameInfo.visibility = View.VISIBLE
        infoSectionsShown = true
    }

    fun scrollToErrorField() {
        // Always scrolls to the same fixed offset near the top of the form, whichever field
        // failed.
        binding.scrollviewRealName.smoothScrollTo(0, 130)
    }

    private fun doSubmit() {
        EventTracker.trackEvent("apply_nextstep_ck", mapOf("applymodule" to "verified"))

        val model = UserSession.getUserInfo()
        val fatherName = binding.editViewFatherName.getEditText()
        val motherName = binding.editViewMotherName.getEditText()
        val firstName = binding.editViewFirstName.getEditText()

        // Surnames come first. For father "Lopez", mother "Diaz" and first "Ana", lastName is
        // "Lopez Diaz" and realName is "Lopez Diaz Ana".
        val lastName = "$fatherName $motherName"
        val realName = "$lastName $firstName"

        var rfc = binding.rfcEditView.getCompleteRFCText()
        // When the RFC suffix is optional and not complete, an empty RFC is sent instead of a
        // partial one.
        if (rfcRandomEnabled && !binding.rfcEditView.isRFCEndComplete()) {
            rfc = ""
        }

        // Hyphens added for display are removed, so birth date, timestamp, gender and identity are
        // all derived from the bare CURP.
        val curp = binding.editViewCurp.getEditText().replace("-", "")
        val birthDateStr = LocaleProvider().formatBirthDate(curp)
        val birthTimestamp = LocaleProvider().getBirthTimestamp(curp)
        val identitySex = LocaleProvider().getGender(curp)
        // Sex is "1" only for a "male" result. Any other result, null included, gives "0".
        model.sex = if (StringUtils.equalsNullSafe(identitySex, "male")) "1" else "0"
        model.taxNumber = rfc
        model.fatherName = fatherName
        model.motherName = motherName
        model.firstName = firstName
        model.lastName = lastName
        model.setRealname(realName)
        model.setIdentity(curp)
        // The birth fields are overwritten only when a date could be formatted from the CURP, so a
        // failed parse keeps the profile's earlier values.
        if (birthDateStr.isNotEmpty()) {
            model.birthDateStr = birthDateStr
            model.birthDate = birthTimestamp.toString()
        }

        // Merges the stored photo maps with the ones from this session. On a shared key putAll
        // lets the current value win. A missing map takes the activity's own map object.
        var idCardImageModel: IdCardImageModel? = Gson().fromJson(
            model.identityImg,
            IdCardImageModel::class.java
        )

        if (idCardImageModel == null) {
            idCardImageModel = IdCardImageModel(
                photoPaths = photoPaths,
                serverPaths = serverPaths
            )
        } else {
            if (idCardImageModel.serverPaths == null) {
                idCardImageModel.serverPaths = serverPaths
            } else {
                idCardImageModel.serverPaths?.putAll(serverPaths)
            }

            if (idCardImageModel.photoPaths == null) {
                idCardImageModel.photoPaths = photoPaths
            } else {
                idCardImageModel.photoPaths?.putAll(photoPaths)
            }
        }

        model.identityImg = Gson().toJson(idCardImageModel)

        // The outcome arrives in the submitResult observer registered in initData.
        viewModel?.verifyUserInfo(this, model, ocrResult)
    }

    /**
     * 提交接口数据
     *
     */
    private fun submitForm() {
        // 把焦点从输入框中取走
        binding.btnNext.isFocusable = true
        binding.btnNext.isFocusableInTouchMode = true
        binding.btnNext.requestFocus()
        EventTracker.trackEvent("apply_verified_submit_click")

        reportLocatePermission("next")
        // 释放掉
        binding.btnNext.isFocusable = false
        binding.btnNext.isFocusableInTouchMode = false

        // Validation stops at the first failure, in this order: both photos, CURP (empty, then
        // invalid), father name, mother name, first name, and the RFC suffix. Each failing field
        // gets background state 3, each passing one gets state 2.
        if (serverPaths["FRONT"].isNullOrEmpty() || serverPaths["BACK"].isNullOrEmpty()) {
            ToastUtil.showToast(getString(R.string.text_please_take_picture_of_your_INE_or_IFE))
            EventTracker.trackEvent("apply_verified_submit_toast", mapOf("toast_content" to "no_ine"))
            return
        }
        val curp = binding.editViewCurp.getEditText()
        var errorReason = ""
        if (curp.isEmpty() || !LocaleProvider().isValid(curp)) {
            if (curp.isEmpty()) {
                ToastUtil.showToast(getString(R.string.text_please_input_curp))
                errorReason = "no_curp"
            } else {
                ToastUtil.showToast(getString(R.string.text_please_check_curp))
                errorReason = "error_curp"
            }
            scrollToErrorField()
            binding.editViewCurp.setViewBackground(3)
            EventTracker.trackEvent("apply_verified_submit_toast", mapOf("toast_content" to errorReason))
            return
        } else {
            binding.editViewCurp.setViewBackground(2)
        }

        val fatherName = binding.editViewFatherName.getEditText()
        if (fatherName.isEmpty()) {
            ToastUtil.showToast(getString(R.string.text_please_input_father_name))
            scrollToErrorField()
            binding.editViewFatherName.setViewBackground(3)
            EventTracker.trackEvent("apply_verified_submit_toast", mapOf("toast_content" to "no_father_surname"))
            return
        } else {
            binding.editViewFatherName.setViewBackground(2)
        }

        val motherName = binding.editViewMotherName.getEditText()
        if (motherName.isEmpty()) {
            ToastUtil.showToast(getString(R.string.text_please_input_mother_name))
            scrollToErrorField()
            binding.editViewMotherName.setViewBackground(3)
            EventTracker.trackEvent("apply_verified_submit_toast", mapOf("toast_content" to "no_mother_surname"))
            return
        } else {
            binding.editViewMotherName.setViewBackground(2)
        }

        val firstName = binding.editViewFirstName.getEditText()
        if (firstName.isEmpty()) {
            ToastUtil.showToast(getString(R.string.text_please_input_name))
            scrollToErrorField()
            binding.editViewFirstName.setViewBackground(3)
            EventTracker.trackEvent("apply_verified_submit_toast", mapOf("toast_content" to "no_name"))
            return
        } else {
            binding.editViewFirstName.setViewBackground(2)
        }

        // The RFC suffix is required only when the optional-RFC flag is off. When the flag is on,
        // doSubmit handles an incomplete suffix instead.
        if (!rfcRandomEnabled && !binding.rfcEditView.isRFCEndComplete()) {
            ToastUtil.showToast(getString(R.string.text_please_input_rfc_last_three_digits))
            binding.rfcEditView.setViewBackground(3)
            EventTracker.trackEvent("apply_verified_submit_toast", mapOf("toast_content" to "no_rfc"))
            return
        } else {
            binding.rfcEditView.setViewBackground(2)
        }

        doSubmit()
    }

    private fun initWidgets() {
        // Debug, release and beta builds show the normal title. Production shows an empty title
        // with a right icon. Any other configuration changes neither.
        if (AppConfig.isDebug(applicationContext) || AppConfig.isRelease(applicationContext) || AppConfig.isBeta()) {
            setPageTitle(getString(R.string.str_real_name_title))
        } else if (AppConfig.isProduction()) {
            setPageTitle("")
            setRightIcon(R.drawable.icon_title_right)
        }

        val rlFront = binding.rlFrontPhoto
        rlFront.setOnSingleClickListener {
            reportLocatePermission("idfront")

            // The front photo is locked once a real name is saved, which also blocks re-running
            // OCR. The back photo has no such check.
            val realname = UserSession.getUserInfo().getRealname()
            if (!realname.isNullOrEmpty()) {
                ToastUtil.showToast(getString(R.string.text_have_real_name_tips))
                EventTracker.trackEvent("apply_verified_submit_toast", mapOf("toast_content" to "ban_change_INE"))
                return@setOnSingleClickListener
            }

            EventTracker.trackEvent("apply_verified_image_front_click")
            // pickMode is set before the permission flow, because both the camera result and the
            // album result rely on it to tell which side was captured.
            pickMode = CAMERA_TAKEPHOTO
            // 申请相机权限后选择图片
            takePhotoWithPermission()
        }
        val rlBack = binding.rlBackPhoto
        rlBack.setOnSingleClickListener {
            reportLocatePermission("idback")
            EventTracker.trackEvent("apply_verified_image_back_click")

            pickMode = CAMERA_TAKEPHOTO_PIC1
            // 申请相机权限后选择图片
            takePhotoWithPermission()
        }
        val btnNext = binding.btnNext
        btnNext.setOnSingleClickListener { submitForm() }
    }

    /**
     * The camera permission is requested only if denied, and the source chooser opens on grant. If
     * it is already granted, the chooser opens directly.
     */
    private fun takePhotoWithPermission() {
        val deniedPermissions = PermissionCalendarUtil.getDeniedPermissions(
            applicationContext,
            listOf(Manifest.permission.CAMERA)
        )
        if (deniedPermissions.isNotEmpty()) {
            requestPermission(
                object : PermissionCallback {
                    override fun onGranted() {
                        showImageTypeChooser()
                    }
                },
                true,
                deniedPermissions,
                permissionNode = PermissionNode.VERIFIED.node
            )
        } else {
            showImageTypeChooser()
        }
    }

    /**
     * 分享数据到 分析平台
     */
    override fun onTrackParams(trackParams: MutableMap<String, Any>) {
        // 回退次数
        trackParams["switchback_cnt"] = getBackgroundCount()
        EventTracker.trackPageView(
            "authentication",
            trackParams
        )
    }

    /**
     * 页面初始化动作 按需求产生
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // The content view is set from the binding before initWidgets and initData, since both
        // attach listeners and observers to its views.
        super.onCreate(savedInstanceState)

        EventTracker.trackEvent("apply_verified_view")
        val rootRealName: NestedScrollView = binding.root
        setPageContentView(rootRealName)
        // 初始化控件及点击事件
        initWidgets()

        initData()
    }

    /**
     * 页面销毁动作
     */
    override fun onDestroy() {
        super.onDestroy()
        bindingCache.clear()
    }

    override fun onPause() {
        super.onPause()
        Logger.d("RealNameActivity", "onPause...")
        // Asks pickImagePresent to drop its pending state each time the screen pauses.
        pickImagePresent.clearPending()
    }

    /**
     * 功能1：控制图片回显，图片路径都有了
     * 功能2：控制业务流程走向，
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results and results without data are ignored, so the tapped side stays without
        // a photo.
        if (resultCode != RESULT_OK || data == null) return

        when (requestCode) {
            // The request code equals the pickMode used when the camera was launched, so it
            // selects the side directly without reading the current pickMode.
            CAMERA_TAKEPHOTO, CAMERA_TAKEPHOTO_PIC1 -> {
                val localPath = data.getStringExtra(StorageKeys.takePhotoPathKey).orEmpty()
                if (localPath.isNotEmpty()) {
                    // 选择好后执行的回调业务
                    capturedPath = localPath
                    when (requestCode) {
                        CAMERA_TAKEPHOTO -> {
                            // 正面
                            handleFrontImage(localPath)

                        }

                        CAMERA_TAKEPHOTO_PIC1 -> {
                            // 背面
                            handleBackImage(localPath)
                        }
                    }
                } else {
                    ToastUtil.showToast(getString(R.string.text_please_take_photo_again))
                    EventTracker.trackEvent("apply_verified_submit_toast",
                        mapOf("toast_content" to "shoot_error"))
                }
            }
        }
    }

    // 返回时跳转到联系人页面
    override fun onBackPressed() {
        // Back always goes to the contact page and finishes this screen. super.onBackPressed is
        // not called.
        navigateToContact()
    }
}
