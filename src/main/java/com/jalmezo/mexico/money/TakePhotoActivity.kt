/*
 * Runs a full-screen camera page that takes one photo, compresses it and returns the saved file
 * path to the caller. On create, initData reads the caller's source type, which picks the photo
 * folder and whether the tips show; on resume, the camera opens once the CAMERA permission is
 * granted. A shutter press leads to onPictureTaken, which writes the image to disk, then to
 * dealWithPhoto, which compresses it off the main thread and shows a preview. Cancel goes back to
 * the live camera. Confirm hands sourceType and resultPhotoPath back with RESULT_OK.
 */
package com.jalmezo.mexico.money

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Looper
import android.view.WindowManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AppKeyProvider
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityTakePhotoNewBinding
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.third.FirebaseCommonUtil
import com.jalmezo.mexico.util.StorageKeys
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.viewModel.BaseVM
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.PictureResult
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.AutoSizeConfig
import permission.PermissionCallback
import app.logging.compressImage
import logging.Logger
import java.io.File

@Route(path = "/money/TakePhotoActivity")
class TakePhotoActivity() : BaseLoanActivity<BaseVM>() {

    private val binding: ActivityTakePhotoNewBinding by lazy {
        ActivityTakePhotoNewBinding.inflate(layoutInflater)
    }
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    /**
     * Set only after compression returns a non-empty result, so a confirm before that returns an
     * empty path.
     */
    private var resultPhotoPath = ""
    /**
     * Comes from the launching intent; -1 when absent. Sent back unchanged on confirm so the
     * caller knows which photo this was.
     */
    var sourceType = -1
    /**
     * Ends with a slash, so file names can be appended directly. Each source type gets its own
     * folder.
     */
    private var photoDirPath = ""

    /**
     * Runs only from onPause when the activity is finishing. clear() disposes any compression
     * still in flight, so its callback cannot touch views after the page is gone.
     */
    private fun resetState() {
        EventTracker.trackEvent("take_photo_page", mapOf("action" to "destroy"))
        compositeDisposable.clear()
        resultPhotoPath = ""
        sourceType = -1
    }

    /**
     * Also hides the title bar and ties the camera view to this activity's lifecycle.
     */
    private fun bindTitleListeners() {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setTitleBarVisible(false)
        binding.svBackCamera.setLifecycleOwner(this)
        binding.ivBack.setOnClickListener {
            EventTracker.trackEvent(
                "take_photo_page",
                mapOf("action" to "iv_back_click")
            )
            finish()
        }
        binding.ivTakePhoto.setOnClickListener {
            EventTracker.trackEvent(
                "take_photo_page",
                mapOf("action" to "take_photo_click")
            )
            binding.svBackCamera.takePicture()
        }
        binding.ivCancle.setOnClickListener {
            EventTracker.trackEvent(
                "take_photo_page",
                mapOf("action" to "iv_cancel_click")
            )
            showTakePhoto()
        }
        binding.ivConfirm.setOnClickListener {
            EventTracker.trackEvent(
                "take_photo_page",
                mapOf("action" to "iv_confirm_click")
            )
            confirmAndReturn()
        }
        // The camera library calls this after takePicture(); the image is still in memory until
        // toFile writes it.
        binding.svBackCamera.addCameraListener(object : CameraListener() {
            override fun onPictureTaken(result: PictureResult) {
                try {
                    // For example, with sourceType 1 and a capture at millis T, this gives
                    // <cacheDir>/<appKey>/photos/1/T.jpg.
                    val path =
                        "$photoDirPath${System.currentTimeMillis()}.jpg"
                    EventTracker.trackEvent(
                        "take_photo_page", mapOf(
                            "action" to "on_picture_taken_start",
                            "photo_file_path" to path
                        )
                    )
                    // createOutputFile runs before the write and deletes earlier photos in the
                    // folder. The lambda runs once the file is written, and only then does
                    // compression start.
                    result.toFile(createOutputFile(path)) {
                        EventTracker.trackEvent(
                            "take_photo_page",
                            mapOf("action" to "on_picture_taken_success")
                        )
                        dealWithPhoto(result, path)
                    }
                } catch (e: Exception) {
                    EventTracker.trackEvent(
                        "take_photo_page",
                        mapOf("action" to "on_picture_taken_error")
                    )
                    ToastUtil.showToast(resources.getString(R.string.text_please_take_photo_again))
                    FirebaseCommonUtil.recordError(e)
                }
            }
        })
    }

    /**
     * Returns whatever resultPhotoPath holds at the time of the click.
     */
    private fun confirmAndReturn() {
        val intent = Intent()
        intent.putExtra(StorageKeys.takePhotoTypeKey, sourceType)
        intent.putExtra(StorageKeys.takePhotoPathKey, resultPhotoPath)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    // Empties the target directory (or creates it) so only the new photo remains.
    fun createOutputFile(filePath: String): File {
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
        val parentDir = file.parentFile
        if (parentDir != null) {
            // The listing is taken before the exists check; listFiles() returns null when the
            // folder is missing, and that case creates the folder.
            val children = parentDir.listFiles()
            if (!(parentDir.exists() && children != null && children.isNotEmpty())) {
                parentDir.mkdirs()
            } else {
                for (child in children) {
                    child.delete()
                }
            }
        }
        return file
    }

    fun showPhotoResult(imageFilePath: String) {
        EventTracker.trackEvent(
            "take_photo_page",
            mapOf("action" to "showPhotoResult")
        )
        binding.rlTakePhotoView.visibility = android.view.View.GONE
        binding.llPhotoResultView.visibility = android.view.View.VISIBLE
        // Skips the image load while the activity is finishing, because Glide cannot start a load
        // for a finishing activity.
        if (!isFinishing) {
            Glide.with(this).load(imageFilePath).into(binding.photoView)
        }
    }

    fun updateTipsVisibility() {
        // Only source types 1 and 2 show both tip texts; every other value, including the default
        // -1, hides them.
        if (sourceType == 1 || sourceType == 2) {
            binding.textTakePhotoTips.visibility = android.view.View.VISIBLE
            binding.textPhotoResultTips.visibility = android.view.View.VISIBLE
        } else {
            binding.textTakePhotoTips.visibility = android.view.View.GONE
            binding.textPhotoResultTips.visibility = android.view.View.GONE
        }
    }

    /**
     * Chain order: subscribing on the main thread shows the loader, compression runs on an io
     * thread, and the result comes back on the main thread. doFinally hides the loader whatever
     * the outcome.
     */
    private fun dealWithPhoto(result: PictureResult, originFilePath: String) {
        compositeDisposable.apply {
            val disposable =
                Flowable.just(result)
                    .subscribeOn(Schedulers.io())
                    .map {
                        EventTracker.trackEvent(
                            "take_photo_page",
                            mapOf("action" to "compress_image")
                        )
                        // The rotation is only logged; it is not applied to the file here.
                        Logger.debug("TakePhotoActivity", "rotation:${it.rotation}")
                        // The emitted value is whatever compressImage returns for the file on
                        // disk; an empty result means failure.
                        compressImage(originFilePath)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { showLoading() }
                    .doFinally { hideLoading() }
                    .subscribe {
                        EventTracker.trackEvent(
                            "take_photo_page",
                            mapOf("action" to "deal_photo_result_${it.isNotEmpty()}")
                        )
                        if (it.isNotEmpty()) {
                            // Stores the path that toFile wrote, and it is this path that confirm
                            // returns.
                            resultPhotoPath = originFilePath
                            showPhotoResult(resultPhotoPath)
                        } else {
                            ToastUtil.showToast(resources.getString(R.string.text_please_take_photo_again))
                        }
                    }
            if (!compositeDisposable.isDisposed) {
                compositeDisposable.add(disposable)
            }
        }
    }

    fun showTakePhoto() {
        EventTracker.trackEvent(
            "take_photo_page",
            mapOf("action" to "showTakePhoto")
        )
        binding.rlTakePhotoView.visibility = android.view.View.VISIBLE
        binding.llPhotoResultView.visibility = android.view.View.GONE
    }

    /**
     * On the main thread, density is recalculated on every call. 640 is passed as the design size,
     * and the adaptation is width-based when the screen is wider than it is tall. Off the main
     * thread, resources are returned unchanged.
     */
    override fun getResources(): Resources {
        if (Looper.getMainLooper().thread == Thread.currentThread()) {
            val sizeInDp = 640
            val isWidthDirection =
                AutoSizeConfig.getInstance().screenWidth > AutoSizeConfig.getInstance().screenHeight
            AutoSizeCompat.autoConvertDensity(
                super.getResources(),
                sizeInDp.toFloat(),
                isWidthDirection
            )
        }
        return super.getResources()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Only a switch to landscape re-adapts density here; portrait relies on getResources.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            AutoSize.autoConvertDensity(this, 640.toFloat(), true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.trackEvent("take_photo_page", mapOf("action" to "onCreate"))
        // Touching binding here runs the lazy inflate, so the views exist before listeners are
        // bound.
        setPageContentView(binding.root)
        bindTitleListeners()
        // Must come after binding is inflated, because updateTipsVisibility changes views.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is already closed in onPause; destroy frees it for good.
        binding.svBackCamera.destroy()
    }

    override fun onPause() {
        super.onPause()
        EventTracker.trackEvent("take_photo_page", mapOf("action" to "onPause"))
        // The camera closes on every pause and reopens in onResume after the permission check
        // passes.
        binding.svBackCamera.close()
        if (isFinishing) {
            resetState()
        }
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackEvent("take_photo_page", mapOf("action" to "onResume"))
        // Runs on every resume, so returning from the background opens the camera again and resets
        // the page to the capture view. Denial leaves the camera closed.
        requestPermission(object : PermissionCallback {
            override fun onDenied(sourcePermissions: MutableList<String>) {
            }

            override fun onNeverAskAgain(sourcePermissions: MutableList<String>) {
            }

            override fun onGranted() {
                EventTracker.trackEvent(
                    "take_photo_page",
                    mapOf("action" to "onRequestPermissionSuccess")
                )
                binding.svBackCamera.open()
                // Also hides any preview that was showing, so a photo taken but not confirmed is
                // dropped from view.
                showTakePhoto()
            }

        }, true, listOf(Manifest.permission.CAMERA))
    }

    private fun initData() {
        EventTracker.trackEvent("take_photo_page", mapOf("action" to "init_data"))
        // For example, a missing extra or a null intent gives -1, and the photo folder then
        // becomes photos/-1/.
        sourceType = intent?.getIntExtra(StorageKeys.takePhotoTypeKey, -1) ?: -1
        this.photoDirPath =
            "${this.cacheDir}/${AppKeyProvider.appKey}/photos/${sourceType}/"
        updateTipsVisibility()
    }

    companion object
}
