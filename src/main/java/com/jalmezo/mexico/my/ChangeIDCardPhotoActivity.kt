/*
 * Lets the user retake ID card photos and submit them with profile data. Required photo types come
 * from the app config as a comma list, which decides which slots show and which types must be
 * uploaded. Each slot opens a camera screen, after a camera permission check, and its result is
 * uploaded through the view model. Each upload's server and local paths are recorded by type, and
 * Next is enabled once every required type has a server path and a new front photo exists. On
 * load, the user profile fills the form and previews stored front and back images.
 */
package com.jalmezo.mexico.my

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityChangeIdCardPhotoBinding
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.IdCardImageModel
import com.jalmezo.mexico.util.PermissionCalendarUtil
import com.jalmezo.mexico.util.StorageKeys
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.ChangeIDCardPhotoVM
import com.jalmezo.mexico.widget.AgreementDialog
import com.alibaba.android.arouter.launcher.ARouter
import java.util.TreeMap

class ChangeIDCardPhotoActivity : BaseLoanActivity<ChangeIDCardPhotoVM>() {

    val binding by lazy { ActivityChangeIdCardPhotoBinding.inflate(layoutInflater) }

    var userInfo: CustomerProfile? = null
    var frontPhotoTaken = false
    /**
     * Comma-separated codes "1" to "4"; empty when the config or its field is null, in which case
     * no slot is marked required.
     */
    val photoType by lazy { UserSession.getAppConfig()?.APP_ID_CARD_PHOTO_TYPE ?: ""
    }
    /**
     * Keys are FRONT, BACK, SELF and HAND_HELD for each required code; each value stays "" until
     * an upload for that type records its server path.
     */
    val requiredTypes = mutableMapOf<String, String>()
    val photoInfo = IdCardImageModel()
    /**
     * Holds the path of the single in-flight upload; paired with currentType and cleared once the
     * upload result is handled.
     */
    var currentImagePath = ""
    var curp = ""

    /**
     * Keyed by the same type names as requiredTypes, and serialized on submit with serverPaths.
     */
    var photoPaths: MutableMap<String, String> = mutableMapOf()//本地保存路径
    var serverPaths: MutableMap<String, String> = mutableMapOf()//服务器保存路径
    var currentType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        initViews()
        initData()
    }

    override fun onResume() { super.onResume() }

    private fun initViews() {
        val title = getString(R.string.loan_modify_id_card_photo)
        setPageTitle(title)

        binding.includeCardView.ivTakePictures1.setOnClickListener { openPhotoPicker(1) }
        binding.includeCardView.ivTakePictures2.setOnClickListener { openPhotoPicker(2) }
        binding.includeCardView.ivTakePictures3.setOnClickListener { openPhotoPicker(3) }
        binding.includeCardView.ivTakePictures4.setOnClickListener { openPhotoPicker(4) }
        binding.includeCardView.ivIdentityFront.setOnClickListener { openPhotoPicker(1) }
        binding.includeCardView.ivIdentityBack.setOnClickListener { openPhotoPicker(2) }
        binding.includeCardView.ivIdentityHand.setOnClickListener { openPhotoPicker(3) }
        binding.includeCardView.ivIdentitySelf.setOnClickListener { openPhotoPicker(4) }
        binding.btnNext.setOnClickListener { submitPhotos() }

        setupRequiredPhotos()
    }

    /**
     * For example, "1,3" shows the front and hand-held slots and leaves requiredTypes = {FRONT:
     * "", HAND_HELD: ""}. Only the hand-held slot is hidden explicitly when absent; the other
     * slots keep their layout visibility.
     */
    fun setupRequiredPhotos() {
        if (photoType.isEmpty()) return
        val requiredList = photoType.split(",")
        if (requiredList.contains("1")) {
            binding.includeCardView.layoutIdentityFront.visibility = View.VISIBLE
            requiredTypes["FRONT"] = ""
        }
        if (requiredList.contains("2")) {
            binding.includeCardView.layoutIdentityBack.visibility = View.VISIBLE
            requiredTypes["BACK"] = ""
        }
        if (requiredList.contains("4")) {
            binding.includeCardView.layoutSelf.visibility = View.VISIBLE
            requiredTypes["SELF"] = ""
        }
        if (requiredList.contains("3")) {
            binding.includeCardView.layoutIdentityHand.visibility = View.VISIBLE
            requiredTypes["HAND_HELD"] = ""
        } else binding.includeCardView.layoutIdentityHand.visibility = View.GONE
    }

    private fun initData() {
        viewModel?.queryUser(this)
        viewModel?.userInfoLiveData?.observe(this) { it?.let { userInfo = it; fillTaxInfo() } }

        // Uses currentType and currentImagePath set in onActivityResult to decide where the result
        // belongs. Only FRONT and BACK get a preview here; HAND_HELD and SELF are recorded without
        // one.
        viewModel?.uploadResult?.observe(this) { fileInfo ->
            val serverPath = fileInfo.serverPath ?: ""
            val localPath = Uri.parse(currentImagePath)
            when (currentType) {
                "FRONT" -> showFrontImage(localPath.toString(), binding.includeCardView.ivIdentityFront)
                "BACK" -> showSecondaryImage(localPath.toString(), binding.includeCardView.ivIdentityBack)
            }
            recordPhoto(currentType, serverPath, currentImagePath)
            currentImagePath = ""
            updateNextButton()
        }

        // Matches each returned server path against the stored serverPaths to pick the ImageView.
        // A FRONT match is shown only when its URI is non-empty.
        viewModel?.fileUriLiveData?.observe(this) { fileUris ->
            if (!fileUris.isNullOrEmpty()) {
                fileUris.forEach { (path, uri) ->
                    val serverPath = path ?: ""
                    val fileUri = uri ?: ""
                    if (serverPath == serverPaths["FRONT"] && fileUri.isNotEmpty()) {
                        showFrontImage(fileUri, binding.includeCardView.ivIdentityFront)
                    } else if (serverPath == serverPaths["BACK"]) {
                        showSecondaryImage(fileUri, binding.includeCardView.ivIdentityBack)
                    } else if (serverPath == serverPaths["HAND_HELD"]) {
                        showSecondaryImage(fileUri, binding.includeCardView.ivIdentityHand)
                    } else if (serverPath == serverPaths["SELF"]) {
                        showSecondaryImage(fileUri, binding.includeCardView.ivIdentitySelf)
                    }
                }
            }
        }
        // Tied to this activity's lifecycle, like the other observers.
        viewModel?.infoResult?.observe(this) {
            // A null response or null data counts as a failure.
            val success = it?.data ?: false
            showSubmitResult(success)
        }
    }

    /**
     * Request codes 1 to 4 are the ones openPhotoPicker passed, and they map to FRONT, BACK,
     * HAND_HELD and SELF.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val photoPath = data.getStringExtra(StorageKeys.takePhotoPathKey) ?: ""
            if (photoPath.isNotEmpty()) {
                currentImagePath = photoPath
                when (requestCode) {
                    // frontPhotoTaken is set only here, so a front image loaded from the profile
                    // never enables Next by itself.
                    1 -> { frontPhotoTaken = true; currentType = "FRONT"; viewModel?.uploadIdCardPhoto(this, currentImagePath) }
                    2 -> { currentType = "BACK"; viewModel?.uploadIdCardPhoto(this, currentImagePath) }
                    3 -> { currentType = "HAND_HELD"; viewModel?.uploadIdCardPhoto(this, currentImagePath) }
                    4 -> { currentType = "SELF"; viewModel?.uploadIdCardPhoto(this, currentImagePath) }
                }
            }
            // Runs before the upload finishes; the upload observer calls it again after recording
            // the server path.
            updateNextButton()
        }
    }

    /**
     * Types that are not required still land in both path maps and are submitted; only required
     * types affect the Next button.
     */
    private fun recordPhoto(imageType: String, serverPathId: String, localPath: String) {
        serverPaths[imageType] = serverPathId
        photoPaths[imageType] = localPath
        if (requiredTypes.containsKey(imageType)) requiredTypes[imageType] = serverPathId
    }

    /**
     * With no required types it returns early, so the button keeps whatever state it had.
     */
    private fun updateNextButton() {
        if (requiredTypes.isEmpty()) return
        var allUploaded = true
        for (type in requiredTypes.keys) {
            // A required type holds "" until its upload is recorded with the server path.
            if (requiredTypes[type].isNullOrEmpty()) { allUploaded = false; break }
        }
        // For example, {FRONT: "p1", BACK: ""} stops at BACK and disables Next; with both filled,
        // Next also needs frontPhotoTaken.
        binding.btnNext.isEnabled = allUploaded && frontPhotoTaken
    }

    /**
     * The code serves both as the result request code and as the photo type extra, which
     * onActivityResult reads back.
     */
    fun openPhotoPicker(requestCode: Int) {
        val deniedPermissions = PermissionCalendarUtil.getDeniedPermissions(this.applicationContext, listOf(Manifest.permission.CAMERA))
        if (deniedPermissions.isNotEmpty()) {
            // On grant, the listener opens the same route with the same code, so the result still
            // reaches onActivityResult.
            requestPermission(PhotoPermissionListener(requestCode, this), true, deniedPermissions)
        } else {
            ARouter.getInstance().build("/money/TakePhotoActivity")
                .withInt(StorageKeys.takePhotoTypeKey, requestCode)
                .navigation(this, requestCode)
        }
    }

    /**
     * TreeMap keeps the parameters sorted by key. The shared photoInfo is refilled with the
     * current maps on every submit.
     */
    fun submitPhotos() {
        val param = TreeMap<String, String>()
        photoInfo.photoPaths = photoPaths
        photoInfo.serverPaths = serverPaths
        val identity = Gson().toJson(photoInfo) ?: ""
        param["mid"] = userInfo?.mid ?: ""
        param["identityImg"] = identity
        // curp is initialized to "" and not assigned anywhere in this class.
        param["curp"] = curp
        param["distinguishCurp"] = userInfo?.identity ?: ""
        viewModel?.submitIdCardInfo(this, param)
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out. Only success closes the
     * screen; on failure the user stays and can submit again.
     */
    fun showSubmitResult(success: Boolean) {
        var message = ""
        if (success) {
            message = getString(R.string.loan_modify_id_card_photo_submit_success)
        } else {
            message = getString(R.string.loan_modify_id_card_photo_submit_fail)
        }
        val dialog = AgreementDialog(this)
        val v = LayoutInflater.from(this).inflate(R.layout.dialog_modify_id_card_photo_result, null)
        val btnVerify = v.findViewById<Button>(R.id.button_verify)
        val tvMessage = v.findViewById<TextView>(R.id.tv_message)
        tvMessage.setText(message)
        btnVerify.setOnClickListener {
            dialog.dismiss()
            if (success) {
                finish()
            }
        }
        dialog.setContentView(v)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Shows a spinning placeholder while Glide loads the image into the given view.
     */
    fun showSecondaryImage(url: String, imageView: ImageView) {
        binding.includeCardView.ivTakePictures2.visibility = View.GONE
        binding.includeCardView.ivUpImgSuccess2.visibility = View.VISIBLE
        val progressDrawable = CircularProgressDrawable(this)
        progressDrawable.strokeWidth = 5f
        progressDrawable.centerRadius = 30f
        progressDrawable.start()
        Glide.with(this).asBitmap().load(url).placeholder(progressDrawable).into(imageView)
    }

    /**
     * Runs each time the profile arrives: it fills the form, then loads stored images.
     */
    fun fillTaxInfo() {
        fillPersonalInfo()
        val rfc = userInfo?.taxNumber ?: ""
        // For example, a 13-character value splits 4 + 6 / 3 into "ABCD-123456" and "XYZ";
        // characters after the 13th are dropped, and shorter values are skipped.
        if (!rfc.isEmpty() && rfc.length >= 13) {
            binding.etRfcStart.setText(rfc.substring(0, 4) + "-" + rfc.substring(4, 10))
            binding.etRfcEnd.setText(rfc.substring(10, 13))
        }
        loadIdentityImages()
    }

    /**
     * Unlike showSecondaryImage, it sets no placeholder.
     */
    fun showFrontImage(url: String, imageView: ImageView) {
        binding.includeCardView.ivTakePictures1.visibility = View.GONE
        binding.includeCardView.ivUpImgSuccess1.visibility = View.VISIBLE
        Glide.with(this).asBitmap().load(url).into(imageView)
    }

    fun fillPersonalInfo() {
        var tempValue = ""
        if (!userInfo?.firstName.isNullOrEmpty()) {
            binding.etFirstName.setText(userInfo?.firstName)
        }
        if (!userInfo?.fatherName.isNullOrEmpty()) {
            binding.etFatherName.setText(userInfo?.fatherName)
        }
        if (!userInfo?.motherName.isNullOrEmpty()) {
            binding.etMotherName.setText(userInfo?.motherName)
        }
        // Formatted as 4-6-6-2 characters, which assumes at least 18 characters; a non-empty
        // shorter value makes substring throw.
        tempValue = userInfo?.identity ?: ""
        if (!tempValue.isNullOrEmpty()) {
            binding.etIdNum.setText("${tempValue.substring(0, 4)}-${tempValue.substring(4, 10)}-${tempValue.substring(10, 16)}-${tempValue.substring(16, 18)}")
        }
    }

    /**
     * Gson returns null for an empty string, so a profile without stored images returns here.
     */
    fun loadIdentityImages() {
        val identityImages = userInfo?.identityImg ?: ""
        val idCardImageModel = Gson().fromJson(identityImages, IdCardImageModel::class.java) ?: return
        val serverPathsData = idCardImageModel.serverPaths ?: return
        val photoPathsData = idCardImageModel.photoPaths ?: return
        if (serverPathsData.isEmpty() || photoPathsData.isEmpty()) {
            return
        }

        // Merging the stored paths means a later submit keeps types the user did not retake.
        // requiredTypes is not updated, so required photos must still be uploaded again.
        serverPaths.putAll(serverPathsData)
        photoPaths.putAll(photoPathsData)

        val serverPathList = mutableListOf<String>()
        // Only FRONT and BACK are requested, so stored hand-held and selfie images are never
        // previewed.
        val frontPath = serverPathsData["FRONT"] ?: ""
        val backPath = serverPathsData["BACK"] ?: ""

        if (frontPath.isNotEmpty()) {
            serverPathList.add(frontPath)
        }
        if (backPath.isNotEmpty()) {
            serverPathList.add(backPath)
        }
        if (serverPathList.isNotEmpty()) {
            viewModel?.getFetchFileUri(this, serverPathList)
        }
    }
}
