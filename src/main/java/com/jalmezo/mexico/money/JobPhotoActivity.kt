/*
 * Collects a job proof for the loan application: the company name, phone and optional extension,
 * plus one work-proof file. That file is either a photo taken in a separate screen or a PDF picked
 * from storage. A chosen file is uploaded at once through the view model, and the returned server
 * id is kept under the key WORK next to its local path. On confirm, the form values and the JSON
 * of both path maps are written into the session profile, which then passes through a chain of
 * view-model calls, each started by an observer when the previous LiveData reports true, until the
 * screen closes.
 */
package com.jalmezo.mexico.money

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.databinding.ActivityJobPhotoBinding
import com.jalmezo.mexico.dialog.SelectPictureDialog
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.IdCardImageModel
import com.jalmezo.mexico.util.StorageKeys
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.viewModel.JobPhotoVM
import androidx.core.content.PermissionChecker
import permission.PermissionCallback
import app.logging.getPathFromUri
import com.alibaba.android.arouter.launcher.ARouter
import java.io.File

/**
 * 工作证明
 * */
@Route(path = "/money/JobPhotoActivity")
class JobPhotoActivity : BaseLoanActivity<JobPhotoVM>() {

    private val binding by lazy { ActivityJobPhotoBinding.inflate(layoutInflater) }
    private val careerArray by lazy { resources.getStringArray(R.array.array_work) }
    private val selfCareerArray by lazy { resources.getStringArray(R.array.array_work_stable) }
    /**
     * Profile read once when the activity is built. Its fields are overwritten in place by
     * submitCompanyInfo and by the upload observer before it is handed to the view model.
     */
    private val workInfo: CustomerProfile = UserSession.getUserInfo()
    /**
     * Both maps only ever use the key WORK, so each new upload replaces the previous entry.
     * Together they are serialized into the profile's jobImg.
     */
    private val photoPaths: MutableMap<String, String> = mutableMapOf() //本地地址
    private val serverPaths: MutableMap<String, String> = mutableMapOf() //服务器地址

    //记录拍摄的时机
    private var pickSource = -1 //时机：0 照片 1 pdf

    //记录当前拍摄的图片地址
    private var localPath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setPageContentView(binding.root)
        setupViews()
        // fillFormFromJobInfo runs inside observeViewModel before the observers are registered, so
        // serverPaths already holds the saved id when fetched file URIs are matched against it.
        observeViewModel()
    }

    /**
     * 初始化界面和监听
     * */
    private fun setupViews() {
        val title = resources.getString(R.string.text_supplemental_job_info_verify)
        setPageTitle(title)

        binding.btnConfirm.setOnClickListener {
            submitCompanyInfo()
        }

        binding.ivSelectPicture.setOnClickListener {
            showPictureDialog()
        }

    }

    private val pictureDialog: SelectPictureDialog by lazy {
        SelectPictureDialog(this, object : SelectPictureDialog.Listener {
            override fun onUploadImage() {
                // Without camera permission the request goes through requestPermission, whose
                // grant callback opens the camera screen, so the user does not have to tap again.
                if(hasPermission(Manifest.permission.CAMERA)) {
                    openTakePictures()
                } else {
                    requestPermission(Manifest.permission.CAMERA)
                }
            }

            override fun onUploadPdf() {
                openPdfPicker()
            }
        })
    }

    private fun showPictureDialog() {
        // The dialog is built lazily once and reused. A second tap while it is open is ignored.
        if (pictureDialog.isShowing) return
        pictureDialog.show()
    }

    private fun hasPermission(permission: String): Boolean {
        return PermissionChecker.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission(permission: String) {
        val callback = object : PermissionCallback {
            // Any permission other than CAMERA leads to the PDF picker. Denial and never-ask-again
            // leave the screen unchanged.
            override fun onGranted() {
               if (permission == Manifest.permission.CAMERA) {
                   openTakePictures()
               } else {
                   openPdfPicker()
               }
            }

            override fun onNeverAskAgain(permissions: MutableList<String>) {

            }

            override fun onDenied(permissions: MutableList<String>) {

            }
        }
        requestPermission(callback, true, listOf(permission))
    }

    private fun openPdfPicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "application/pdf"
        try {
            // 9991 is the request code onActivityResult uses to recognise the PDF result. If no
            // app can handle the intent, the exception is caught and a toast is shown.
            startActivityForResult(intent, 9991)
        } catch (e: Exception) {
            ToastUtil.showToast("open fail")
        }
    }

    private fun openTakePictures() {
        // Request code 9990 routes the returned photo path into the photo branch of
        // onActivityResult.
        ARouter.getInstance()
            .build("/money/TakePhotoActivity")
            .withInt(StorageKeys.takePhotoTypeKey, 5)
            .withString(StorageKeys.takePhotoPathKey, "/workProof\$0/workProof_\$0.jpg")
            .navigation(this, 9990)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results are dropped, leaving the current file and pickSource
        // untouched.
        if (resultCode != Activity.RESULT_OK) return
        if (data == null) return
        if (requestCode == 9990) {
            //图片拍摄成功
            val photoPath =
                data.getStringExtra(StorageKeys.takePhotoPathKey) ?: ""
            if (photoPath.isNotEmpty()) {
                localPath = photoPath
                // The local file is shown at once, before the upload finishes. pickSource 0 tells
                // the upload observer to keep the picture view visible.
                loadWorkPicture(Uri.parse(localPath).toString())
                pickSource = 0
                viewModel?.submitWorkProofFile(this, localPath)
            }
        } else if (requestCode == 9991) {
            //PDF
            val uri = data.data ?: return
            var pdfPath: String? = ""
            try {
                // A document the provider gives no file path for is copied into the cache first.
                pdfPath = getPathFromUri(this, uri, "${cacheDir}/pdf/work_proof.pdf")
            } catch (e: Exception) {
                Log.e("getPath", e.toString())
            }
            // A failed path lookup is only logged, and handling ends here.
            if (pdfPath.isNullOrEmpty()) return
            val pdfFile = File(pdfPath)
            if (pdfFile.exists()) {
                val pdfSize = pdfFile.length()
                if (pdfSize == 0L) return
                // Integer division rounds the size down to whole megabytes. A 3.9 MB file
                // (4,089,446 bytes gives 3) passes, while anything from 4 MB up is rejected with a
                // toast.
                val pdfSizeMb = pdfSize / 1024L / 1024L
                if (pdfSizeMb > 3L) {
                    ToastUtil.showToast(getString(R.string.str_pdf_tips))
                    return
                }
                localPath = pdfPath
                pickSource = 1
                // Unlike the photo branch, no preview is loaded here. The PDF icon appears only
                // once the upload result arrives and pickSource 1 is read.
                viewModel?.submitWorkProof(this, localPath)
            }
        }
    }

    /**
     * 显示工作证明照片
     * */
    private fun loadWorkPicture(imageUrl: String?) {
        val circularProgressDrawable = CircularProgressDrawable(this) //转圈等待动画
        circularProgressDrawable.apply {
            strokeWidth = 5.0f
            centerRadius = 30.0f
            start()
        }
        // asBitmap decodes the source as a still image. The spinner is shown until Glide delivers
        // it into the picture view.
        Glide.with(this)
            .asBitmap()
            .load(imageUrl)
            .placeholder(circularProgressDrawable)
            .into(binding.ivWorkPicture)
    }

    /**
     * 显示pdf和隐藏图片
     * @param isShowPdf true显示pdf，false显示照片
     * */
    private fun setPdfVisible(isShowPdf: Boolean) {
        // Exactly one of the PDF icon and the picture view is visible after each call.
        if (isShowPdf) {
            binding.ivPdf.visibility = View.VISIBLE
            binding.ivWorkPicture.visibility = View.GONE
        } else {
            binding.ivPdf.visibility = View.GONE
            binding.ivWorkPicture.visibility = View.VISIBLE
        }
    }

    /**
     * 保存路径
     * @param serverPathId 服务器图片地址
     * @param localPath 本地图片地址
     * */
    private fun putPaths(serverPathId: String, localPath: String) {
        // A single fixed key means the screen holds one work-proof file. submitCompanyInfo and the
        // fetch observer look it up under the same key.
        val serverKey = "WORK"
        serverPaths[serverKey] = serverPathId
        photoPaths[serverKey] = localPath
    }

    /**
     * 提交单位信息和图片
     * */
    private fun submitCompanyInfo() {
        val companyName = binding.editCompanyName.getEditText()
        // Fields are checked in order, and the first empty one stops the submit. Each checked
        // field gets setViewBackground 3 when empty and 2 when filled.
        if (companyName.isEmpty()) {
            binding.editCompanyName.setViewBackground(3)
            return
        } else {
            binding.editCompanyName.setViewBackground(2)
        }
        val companyPhone = binding.editCompanyPhone.getEditText()
        if (companyPhone.isEmpty()) {
            binding.editCompanyPhone.setViewBackground(3)
            return
        } else {
            binding.editCompanyPhone.setViewBackground(2)
        }
        val serverPathId = serverPaths["WORK"]
        // Without an uploaded file id the submit stops silently, with no message.
        if (serverPathId.isNullOrEmpty()) return

        val extension = binding.editCompanyExtension.getEditText()
        workInfo.companyName = companyName
        // Phone and extension are joined with a hyphen, e.g. 5551234 and 12 become 5551234-12,
        // which fillFormFromJobInfo splits back on load.
        workInfo.companyPhone = if (extension.isNotEmpty()) {
            "$companyPhone-$extension"
        } else {
            companyPhone
        }
        // jobImg is not written here. The uploadSuccess observer serializes the paths and sends
        // the profile on only once this call reports true.
        viewModel?.submitOfficeSitePhotos(this, serverPathId)
    }

    /**
     * 填充表单
     * */
    private fun fillFormFromJobInfo() {
        val categoryId = workInfo.workType ?: ""
        val professionId = workInfo.industry ?: -1
        // industry indexes careerArray when workType is "0" and the index fits, otherwise
        // selfCareerArray if it fits there, otherwise the label is empty. For example, workType
        // "1" with industry 2 shows selfCareerArray[2].
        if (categoryId.isNotEmpty() && professionId != -1) {
            //设置行业
            val sector = if (categoryId == "0" && professionId < careerArray.size) {
                careerArray[professionId]
            } else if (professionId < selfCareerArray.size) {
                selfCareerArray[professionId]
            } else {
                ""
            }
            binding.tvCareer.text = sector
        }

        //单位名称
        val companyName = workInfo.companyName ?: ""
        binding.editCompanyName.updateText(companyName.isEmpty(), companyName)

        //单位电话
        val companyPhone = workInfo.companyPhone?.split("-")
        // A stored 5551234-12 splits into phone 5551234 and extension 12. Without a hyphen only
        // the phone field is filled.
        if (!companyPhone.isNullOrEmpty()) {
            binding.editCompanyPhone.updateText(companyPhone[0].isEmpty(), companyPhone[0])
            if (companyPhone.size > 1) { //设置分机号
                binding.editCompanyExtension.updateText(companyPhone[1].isEmpty(), companyPhone[1])
            }
        }
        //证件拍摄的照片地址
        val jobImgStr = workInfo.jobImg ?: ""
        // An empty or absent jobImg gives a null model from Gson, which skips restoring the files.
        val jobImg = Gson().fromJson(jobImgStr, IdCardImageModel::class.java)
        if (jobImg != null) {
            if (!jobImg.serverPaths.isNullOrEmpty() && !jobImg.photoPaths.isNullOrEmpty()) {
                serverPaths.putAll(jobImg.serverPaths!!)
                photoPaths.putAll(jobImg.photoPaths!!)
                //显示所有照片
                val fileUIdList = mutableListOf<String>()
                val jobImgId = serverPaths["WORK"] ?: ""
                if (jobImgId.isNotEmpty()) {
                    // A saved id not ending in png or jpg is treated as a PDF and only shows the
                    // PDF icon. Image ids are fetched so the fileUriLiveData observer can load
                    // them.
                    if (!(jobImgId.endsWith("png") ||
                                jobImgId.endsWith("jpg"))) {
                        setPdfVisible(true)
                    } else {
                        fileUIdList.add(jobImgId)
                        setPdfVisible(false)
                    }
                    if (fileUIdList.isNotEmpty()) {
                        viewModel?.getFetchFileUri(this, fileUIdList)
                    }
                }
            }
        }
    }

    /**
     * 注册ViewModel的数据监听
     * */
    private fun observeViewModel() {
        fillFormFromJobInfo()
        viewModel?.fileUriLiveData?.observe(this, Observer {
            // Only the URI whose key equals the current WORK id is loaded; results for other ids
            // are ignored.
            it.keys.forEach { fileId ->
                if (fileId == serverPaths["WORK"]) {
                    loadWorkPicture(it[fileId])
                }
            }
        })
        viewModel?.photoUploadResult?.observe(this, Observer {
            // pickSource and localPath still describe the file just chosen, since its upload
            // started right after they were set. localPath is cleared once stored.
            when(pickSource) {
                0 -> {
                    setPdfVisible(false)
                }

                1 -> {
                    setPdfVisible(true)
                }
            }
            // A missing server path is stored as empty, which later makes submitCompanyInfo stop.
            val serverPathId = it.serverPath ?: ""
            putPaths(serverPathId, localPath)
            localPath = ""
        })
        viewModel?.uploadSuccess?.observe(this, Observer {
            if (it) { //上传成功
                //拼装地址参数
                val idCardImageModel = IdCardImageModel(photoPaths = photoPaths, serverPaths = serverPaths)
                workInfo.jobImg = Gson().toJson(idCardImageModel)
                viewModel?.checkMemberInfo(this, workInfo)
            }
        })
        viewModel?.livenessLiveData?.observe(this, Observer {
            // Each observer from here on starts the next view-model call only on true. False
            // leaves the user on this screen.
            if (it) viewModel?.queryAbTestData(this, workInfo)
        })

        viewModel?.commentSubmitLiveData?.observe(this, Observer {
            if (it) viewModel?.saveIncomingStep(this, "11")
        })

        viewModel?.verifyResultLiveData?.observe(this, Observer {
            // The screen closes only after the final step reports true.
            if (it) finish()
        })

    }

    companion object
}
