/*
 * Drives the android.hardware.Camera API for one Activity: it opens a camera with a preview size
 * fitted to a SurfaceView, shows the preview, takes a JPEG and writes a recompressed copy to disk.
 * The camera and previewSize fields are shared state, so calls go openCamera, then startPreviewOn,
 * then takePicture, and the last two do nothing while no camera is open. A capture travels from
 * the Camera callback through handlePictureData and savePictureAndNotify into saveCompressedPhoto,
 * and the caller's PictureCallback receives the file path, or "" on failure.
 */
package com.jalmezo.mexico.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.hardware.Camera
import android.hardware.Camera.Size
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import logging.Logger
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Collections

class CameraUtil(private val mContext: Activity) {
    private var surfaceHolder: SurfaceHolder? = null
    private var camera: Camera? = null
    private var previewSize: Size? = null
    private var cameraOrientation = 0

    /**
     * Receives the saved file path, or an empty string when capturing or saving failed.
     */
    interface PictureCallback {
        fun onPhotoSaved(filePath: String)
    }

    /**
     * 预览
     */
    fun startPreviewOn(surfaceHolder: SurfaceHolder?) {
        try {
            // With no open camera or no holder the call is a no-op. Any failure below releases the
            // camera, so openCamera must run again before another preview.
            if (camera == null || surfaceHolder == null) {
                return
            }
            this.surfaceHolder = surfaceHolder
            //设置用于显示拍照摄像的SurfaceHolder对象
            camera!!.setPreviewDisplay(surfaceHolder)
            //开始预览
            camera!!.startPreview()
        } catch (e: Exception) {
            e.printStackTrace()
            releaseCamera()
        }
    }

    /**
     * Writes data as a JPEG of about 200 KB or less when it can. It returns true on success and
     * false only on IOException.
     */
    fun saveCompressedPhoto(fileName: String?, data: ByteArray): Boolean {
        var photo: Bitmap? = null
        try {
            val file = File(fileName)
            file.deleteOnExit()

            //delete other files in the directory
            val dir = file.parentFile
            // The else belongs to the inner if. A missing directory is created, and an existing
            // one is emptied of every file, so it ends up holding only this photo.
            if (dir != null) if (dir.exists()) {
                val files = dir.listFiles()
                for (f in files) f.delete()
            } else {
                dir.mkdirs()
            }
            val baos = ByteArrayOutputStream()
            val os = FileOutputStream(fileName)
            var options = 100
            val opts = BitmapFactory.Options()
            photo = BitmapFactory.decodeByteArray(data, 0, data.size, opts)
            photo.compress(CompressFormat.JPEG, options, baos)
            // Lowers quality in steps of 5 from 100 until the buffered JPEG is 200 KB or less, or
            // quality reaches 0. For example, 260 KB at 100, 230 KB at 95 and 190 KB at 90 stops
            // at 90.
            while (baos.toByteArray().size / 1024 > 200 && options > 0) {
                options -= 5
                baos.reset()
                photo.compress(CompressFormat.JPEG, options, baos)
            }
            // When the loop drove quality to 10 or less, the file is written at 50 instead.
            if (options <= 10) {
                options = 50
            }
            // The buffer only measures size, and the file gets a fresh compression at the chosen
            // quality.
            photo.compress(CompressFormat.JPEG, options, os)
            os.flush()
            os.close()
            baos.close()
            return true
        } catch (e: IOException) {
            Logger.error(
                "CameraUtil",
                "dealWithCameraData error:" + e.message
            )
            e.printStackTrace()
            return false
        } finally {
            photo?.recycle()
        }
    }

    fun takePicture(fileName: String?, callback: PictureCallback?) {
        if (camera == null) {
            return
        }
        // previewSize is set by openCamera, so calling this before opening does nothing and never
        // reaches the callback.
        if (previewSize == null) {
            return
        }
        try {
            val param = camera!!.parameters
            param.pictureFormat = ImageFormat.JPEG
            param.jpegQuality = 100
            val pictureSizes = param.supportedPictureSizes
            // The picture size is derived from the preview size, so the photo keeps the preview's
            // aspect ratio when the camera offers a matching size.
            val size = chooseOptimalSize(
                pictureSizes,
                previewSize!!.width,
                previewSize!!.height
            )
            param.setPictureSize(size.width, size.height)
            if (param.supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                param.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
            }
            camera!!.parameters = param
            camera!!.takePicture(null as Camera.ShutterCallback?, null, object : Camera.PictureCallback {
                override fun onPictureTaken(data: ByteArray?, currentCamera: Camera?) {
                    handlePictureData(fileName, this@CameraUtil, callback, data, currentCamera)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 选择choices中大于并且最接近width和height的size
     */
    private fun chooseOptimalSize(
        choices: List<Size>,
        width: Int,
        height: Int
    ): Size {
        // Keeps only sizes that have exactly the requested aspect ratio and at least the requested
        // dimensions, accepted in either orientation, and then picks the smallest area. For width
        // 1080 and height 1920, a 1920x1080 option passes the second test because 1080 >= 1080,
        // 1920 >= 1920 and 1920*1080 == 1080*1920.
        val bigEnough: MutableList<Size> = ArrayList()
        for (option in choices) {
            if (option.width >= width && option.height >= height && option.width * height == option.height * width) {
                bigEnough.add(option)
            } else if (option.height >= width && option.width >= height && option.width * width == option.height * height) {
                bigEnough.add(option)
            }
        }
        if (bigEnough.size > 0) {
            return Collections.min(bigEnough, sizeComparator)
        } else {
            // With no exact ratio match, it returns the first choice larger than both dimensions,
            // or else the first in the list. An empty list throws.
            for (option in choices) {
                if (option.width > width && option.height > height) {
                    return option
                }
            }
        }
        return choices[0]
    }

    private val sizeComparator = Comparator<Size> { lhs, rhs -> compareSizes(lhs, rhs) }

    /**
     * 打开摄像头
     */
    fun openCamera(cameraId: Int, surfaceView: SurfaceView?): Camera? {
        // Returns null without touching an open camera when no view is given. Otherwise it returns
        // the opened camera, or null if opening failed.
        if (surfaceView == null) {
            return null
        }

        try {
            // An already open camera is released before reopening, and previewSize is cleared so
            // it is recomputed for the new camera.
            if (camera != null) {
                camera!!.stopPreview()
                camera!!.release() // 释放照相机
                camera = null
                previewSize = null
            }

            // With fewer than two cameras, cameraId is ignored and Camera.open() picks the default
            // back camera.
            camera = if (Camera.getNumberOfCameras() >= 2) {
                Camera.open(cameraId)
            } else {
                Camera.open()
            }

            val param = camera?.parameters
            // Runs only while previewSize is null, which holds on the first open and after the
            // reset above. releaseCamera leaves previewSize set.
            if (previewSize == null) {
                // A view that is not yet laid out reports 0, so 640x480 is used for its size
                // instead.
                val phoneWidth: Int =
                    if (surfaceView.width != 0) surfaceView.width else 640
                val phoneHeight: Int =
                    if (surfaceView.height != 0) surfaceView.height else 480
                previewSize = chooseOptimalSize(
                    param?.supportedPreviewSizes!!, phoneWidth,
                    phoneHeight
                )
                param.setPreviewSize(previewSize!!.width, previewSize!!.height)
                val focusModeList = param.supportedFocusModes
                if (focusModeList.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                    param.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                } else if (focusModeList.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                    param.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                }
                camera?.parameters = param
            }

            cameraOrientation = calculateDisplayRotation(
                mContext, cameraId
            )
            camera?.setDisplayOrientation(cameraOrientation)
        } catch (e: Exception) {
            e.printStackTrace()
            Logger.error("CameraUtil", "camera open error")
            // Any failure releases the camera, so the method then returns null.
            releaseCamera()
        }
        return camera
    }

    /**
     * 回收
     */
    fun releaseCamera() {
        // RuntimeExceptions from the camera are ignored. The field is always cleared, so later
        // calls see no open camera.
        try {
            if (camera != null) {
                camera!!.stopPreview()
                camera!!.setPreviewCallback(null) // 清除回调
                camera!!.release() // 释放照相机
            }
        } catch (e: RuntimeException) {
        } finally {
            camera = null
        }
    }

    /**
     * 适配不同手机的方向问题
     * 获取当前rotation对应的角度，如当前为纵向时rotation是0 則返回0            纵向左边向下时rotation是1 則返回90
     * 纵向右边向下时rotation是3 則返回270
     * 获取当前手机rotation
     * 获取当前相机信息
     */
    fun calculateDisplayRotation(
        activity: Activity,
        cameraId: Int
    ): Int {
        val info = Camera.CameraInfo()
        //获取当前相机的信息收到info变量中
        Camera.getCameraInfo(cameraId, info)
        val phoneRotation =
            activity.windowManager.defaultDisplay.rotation
        //标准角度定义
        var standardDegree = 0
        when (phoneRotation) {
            Surface.ROTATION_0 -> standardDegree = 0
            Surface.ROTATION_90 -> standardDegree = 90
            Surface.ROTATION_180 -> standardDegree = 180
            Surface.ROTATION_270 -> standardDegree = 270
        }
        var degree = 0
        // Back camera: sensor orientation 90 with the display at ROTATION_90 gives (90 - 90 + 360)
        // % 360 = 0. The front camera's image is mirrored, so its angle is negated: orientation
        // 270 at ROTATION_0 gives (360 - 270) % 360 = 90.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            degree = (info.orientation - standardDegree + 360) % 360
        } else {
            degree = (360 - (info.orientation + standardDegree) % 360) % 360
        }
        return degree
    }

    companion object {
        private fun compareSizesByArea(lhs: Size, rhs: Size): Int {
            // Multiplies as Long so large sizes cannot overflow Int. signum reduces the difference
            // to -1, 0 or 1.
            return java.lang.Long.signum(lhs.width.toLong() * lhs.height - rhs.width.toLong() * rhs.height)
        }

        private fun compareSizes(lhs: Size, rhs: Size): Int {
            return compareSizesByArea(lhs, rhs)
        }

        @JvmStatic
        private fun handlePictureData(
            fileName: String?,
            cameraUtil: CameraUtil,
            callback: PictureCallback?,
            data: ByteArray?,
            currentCamera: Camera?
        ) {
            savePictureAndNotify(fileName, cameraUtil, callback, data, currentCamera)
        }

        @JvmStatic
        private fun savePictureAndNotify(
            fileName: String?,
            cameraUtil: CameraUtil,
            callback: PictureCallback?,
            data: ByteArray?,
            currentCamera: Camera?
        ) {
            var outFileName: String? = fileName
            // Null data, or any exception while saving, releases the camera and reports "". A save
            // that returns false reports "" without releasing the camera.
            try {
                val saved: Boolean = cameraUtil.saveCompressedPhoto(outFileName, data!!)
                if (!saved) outFileName = ""
                callback?.onPhotoSaved(outFileName!!)
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.error("CameraUtil", "Take Photo error:" + e.message)
                cameraUtil.releaseCamera()
                callback?.onPhotoSaved("")
            }
        }
    }
}
