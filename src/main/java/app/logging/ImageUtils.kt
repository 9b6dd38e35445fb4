/*
 * Turns image files and content Uris into size-limited JPEG files or Base64 strings. A Uri is
 * first resolved to a file path. When the media store gives no usable path, the content is copied
 * to a file the caller names. The image is then decoded at a reduced sample size, rotated by its
 * EXIF orientation, and re-encoded at falling JPEG quality until it fits a kilobyte limit. The
 * file writers clear every existing file in the target's parent directory before writing, so that
 * directory keeps only the latest output. Most failures are logged and returned as an empty string
 * or null rather than thrown.
 */
package app.logging

import android.media.ExifInterface
import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import logging.Logger

/**
 * 根据Uri获取文件路径
 */
fun getPathFromUri(context: Context, uri: Uri, copyFileName: String): String? {
    // Starts empty, so schemes other than content and file, such as http, return "" rather than
    // null; only the content branch can yield null.
    var path: String? = ""
    when (uri.scheme) {
        ContentResolver.SCHEME_CONTENT -> path = getPathFromContent(context,
            uri, copyFileName)
        ContentResolver.SCHEME_FILE -> path = uri.path
    }
    return path
}

/**
 * 根据url获取当前图片旋转角度
 */
fun getBitmapDegree(path: String): Int {
    var degree = 0
    try {
        // 从指定路径下读取图片，并获取其EXIF信息
        val exifInterface = ExifInterface(path)
        // 获取图片的旋转信息
        val orientation = exifInterface.getAttributeInt("Orientation", 1)
        // Orientation codes 6, 3 and 8 map to 90, 180 and 270 degrees; the default 1 and every
        // other code leave 0.
        when (orientation) {
            6 -> degree = 90
            3 -> degree = 180
            8 -> degree = 270
            else -> {
            }
        }
    } catch (e: IOException) {
        // An unreadable file is treated as unrotated, so callers get 0 rather than an exception.
        e.printStackTrace()
    }
    return degree
}

/**
 * 根据Uri获取文件路径
 * 查询到的路径无效时，将内容复制到指定文件后返回其路径
 */
private fun getPathFromContent(context: Context, contentUri: Uri
                               , copyFileName: String): String? {
    var path: String? = ""
    val proj = arrayOf(MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.DISPLAY_NAME)
    // A null cursor returns "", which compressImageFromUri then fails to decode, so it returns "".
    val cursor = context.contentResolver.query(contentUri, proj, null, null, null) ?: return path
    cursor.moveToFirst()
    // The DATA column may be missing from the provider's result; getColumnIndex then gives -1,
    // path stays "", and the copy fallback below runs.
    var columnIndex = cursor.getColumnIndex(proj[0])
    if (columnIndex > -1) {
        path = cursor.getString(columnIndex)
    }
    cursor.close()
    // Falls back to copying the stream when no path was found, or when the path points to a
    // missing or zero-length file.
    if (path == null || path.length == 0) {
        path = getPathFromInputStreamUri(context, contentUri, copyFileName)
    } else {
        val file = File(path)
        if (!file.exists() || file.length() <= 0) {
            path = getPathFromInputStreamUri(context, contentUri, copyFileName)
        }
    }
    return path
}

/**
 * 通过Uri将内容复制到文件并返回其路径
 */
fun getPathFromInputStreamUri(context: Context
                              , uri: Uri, fileName: String): String? {
    var inputStream: InputStream? = null
    var filePath: String? = null
    // A Uri without an authority is skipped, and null is returned without opening anything.
    if (uri.authority != null) {
        try {
            inputStream = context.contentResolver.openInputStream(uri)
            val file = copyStreamToFile(inputStream, fileName)
            if (file != null) {
                filePath = file.path
            }
        } catch (e: Exception) {
            // Any failure while opening or copying is swallowed, so the caller sees only a null
            // path.
            Logger.e("PictureUtils", "getPathFromInputStreamUri exception")
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                Logger.e("PictureUtils",
                    "getPathFromInputStreamUri inputStream close exception")
            }
        }
    }
    return filePath
}

/**
 * 将读取到的文件流写入缓存文件夹
 */
@Throws(IOException::class)
fun copyStreamToFile(inputStream: InputStream?, fileName: String): File? {
    if (inputStream != null) {
        // Copies in 8 KB chunks; bytesRead holds each chunk's length so only the filled part of
        // the buffer is written.
        val buffer = ByteArray(8192)
        val output = File(fileName)

        // 获取父目录
        val parentFile = output.parentFile
        // 判断父目录是否存在,不存在就创建
        if (parentFile != null) {
            // Every existing file in the parent directory is deleted first, so earlier copies or
            // outputs placed there disappear.
            if (parentFile.exists()) {
                val files = parentFile.listFiles()
                for (file in files) {
                    file.delete()
                }
            } else {
                parentFile.mkdirs()
            }
        }
        // The input stream is not closed here; getPathFromInputStreamUri closes it in its finally
        // block.
        val os: OutputStream = FileOutputStream(fileName)
        var bytesRead = 0
        while (inputStream.read(buffer).also { bytesRead = it } != -1) {
            os.write(buffer, 0, bytesRead)
        }
        os.flush()
        try {
            os.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return output
    }
    // Reached when openInputStream gave no stream, so no file is created.
    return null
}

/**
 * 从输入路径压缩图片
 */
fun compressImage(filePath: String): String {
    return try {
        // The bitmap is decoded into memory before compressBitmapToFile runs. This order matters
        // because that call clears the source's directory and overwrites filePath with the
        // compressed result.
        val bitmap = decodeSampledBitmap(filePath)
        val degree = getBitmapDegree(filePath)
        if (bitmap == null) {
            ""
        } else {
            Logger.d("PictureUtils", "compress image degree is :$degree")
            // When rotation is needed, the rotated copy is the bitmap that compressBitmapToFile
            // writes and recycles.
            if (degree != 0) {
                //说明图片角度需矫正
                compressBitmapToFile(filePath, rotateBitmap(bitmap, degree),
                    200)
            } else {
                compressBitmapToFile(filePath, bitmap, 200)
            }
        }
    } catch (e: Exception) {
        Logger.e("PictureUtils", e.printStackTrace().toString())
        ""
    }
}

/**
 * 从输入流压缩图片
 */
fun compressImageFromUri(context: Context, uri: Uri, imagePah: String): String {
    return try {
        // imagePah is both the copy target for content Uris and the final output path, so a copied
        // original is replaced by its compressed version. An unsupported scheme yields "", which
        // decodes to null and returns "".
        val imageUrl: String = getPathFromUri(context, uri,
            imagePah) ?: return ""
        val bitmap = decodeSampledBitmap(imageUrl)
        val file = File(imageUrl)
        Logger.d("PictureUtils", "size: " + file.length())
        val degree = getBitmapDegree(imageUrl)
        if (bitmap == null) {
            ""
        } else {
            Logger.d("PictureUtils", "compress image degree is :$degree")
            if (degree != 0) {
                //说明图片角度需矫正
                compressBitmapToFile(imagePah, rotateBitmap(bitmap, degree),
                    200)
            } else {
                compressBitmapToFile(imagePah, bitmap, 200)
            }
        }
    } catch (e: Exception) {
        Logger.e("PictureUtils", e.printStackTrace().toString())
        ""
    }
}

/**
 * 将Bitmap压缩到指定文件
 */
fun compressBitmapToFile(fileName: String, bitmap: Bitmap, maxSize: Int): String {
    var reBitmap = bitmap
    // 获取父目录
    val tempFile = File(fileName)
    val parentFile = tempFile.parentFile
    // 判断父目录是否存在,不存在就创建
    if (parentFile != null) {
        // All files already in the target directory are deleted before writing, so only this
        // output remains there.
        if (parentFile.exists()) {
            val files = parentFile.listFiles()
            for (file in files) {
                file.delete()
            }
        } else {
            parentFile.mkdirs()
        }
    }

    // 按质量压缩后写入文件
    var fos: FileOutputStream? = null
    var baos: ByteArrayOutputStream? = null
    try {
        fos = FileOutputStream(fileName)
        baos = ByteArrayOutputStream()
        // Quality starts at 100 and drops in steps of 5 while the encoded size exceeds maxSize.
        var options = 100
        reBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
        Logger.d("PictureUtils", "image size " + baos.toByteArray().size)
        var minFlag = false
        // The size uses integer kilobytes, so with maxSize 200 a size of 205,823 bytes (200 KB)
        // passes, while 205,824 bytes (201 KB) keeps compressing.
        while (baos.toByteArray().size / 1024 > maxSize) {
            // Quality can go down to 0 before the loop gives up.
            if (options <= 0) {
                break
            }
            options -= 5
            baos.reset()
            reBitmap.compress(Bitmap.CompressFormat.JPEG, options, baos)
            Logger.d("PictureUtils", "compressing, quality is " + options + " , image size " + baos.toByteArray().size)
            minFlag = true
        }
        Logger.d("PictureUtils", "compress end, quality is " + options + " , image size " + baos.toByteArray().size)
        // If the loop ended at quality 10 or below, the file is written at 50 instead and may
        // exceed maxSize. Otherwise it is written at the last tried quality, or at 100 when no
        // step was needed.
        if (minFlag) {
            if (options <= 10) { //质量过低时改用50
                options = 50
            }
            // The bitmap is encoded again straight into the file rather than copying the bytes
            // from baos.
            reBitmap.compress(Bitmap.CompressFormat.JPEG, options, fos)
        } else {
            reBitmap.compress(Bitmap.CompressFormat.JPEG, options, fos)
        }
        fos.flush()
        fos.close()
        baos.close()
    } catch (e: Exception) {
        Logger.d("PictureUtils", "compressByQuality exception:${e.printStackTrace()}")
        return ""
    } finally {
        // The bitmap is recycled even on failure, so callers must not use the bitmap they passed
        // in afterwards.
        reBitmap.recycle()
    }
    return fileName
}

/**
 * 压缩图片, 通过采样率进行数据压缩
 */
fun decodeSampledBitmap(filePath: String): Bitmap? {
    // Decodes in two passes. The first, with inJustDecodeBounds, only fills outWidth and
    // outHeight. The second decodes pixels at the sample size computed for a 480 x 800 target. A
    // missing or undecodable file returns null.
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(filePath, options)
    options.inSampleSize = calculateInSampleSize(options, 480, 800)
    options.inJustDecodeBounds = false
    return BitmapFactory.decodeFile(filePath, options)
}

/**
 * 计算图片的缩放值
 */
fun calculateInSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
    val realWidth = options.outWidth
    val realHeight = options.outHeight
    var inSampleSize = 1
    // Example: a 3000 x 4000 image gives a width ratio of round(6.25)=6 and a height ratio of 5,
    // so 5 is used. Images within 480 x 800, or with unknown size (-1), keep 1. A 100 x 1600 image
    // gives round(0.21)=0, which BitmapFactory treats as 1.
    if (realHeight > reqHeight || realWidth > reqWidth) {

        //计算出实际宽高和目标宽高的比率
        val heightRatio = Math.round(realHeight.toFloat() / reqHeight.toFloat())
        val widthRatio = Math.round(realWidth.toFloat() / reqWidth.toFloat())
        //选择宽和高中最小的比率作为inSampleSize的值，这样可以保证最终图片的宽和高
        //一定都会大于等于目标的宽和高。
        inSampleSize = if (heightRatio < widthRatio) heightRatio else widthRatio
    }
    return inSampleSize
}

/**
 *根据角度调整，矫正图片角度
 */
fun rotateBitmap(bitmap: Bitmap, degress: Int): Bitmap {
    val m = Matrix()
    m.postRotate(degress.toFloat())
    // Returns a new bitmap whose width and height swap for 90 and 270 degrees; the input bitmap is
    // not recycled.
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, m, false)
}

/**
 * 压缩图片并转为base64
 * @param imagePath 图片路径
 * @param maxSize 图片最大大小(KB)
 * @return base64图片
 */
fun compressToBase64(imagePath: String, maxSize: Int = 200): String? {
    // Decodes at full resolution, then encodes JPEG at quality 90, 85 and so on until the size in
    // KB is within maxSize. If every step stays too large, the quality-55 result is returned.
    // NO_WRAP gives single-line Base64.
    var option: Int
    val option_max: Int
    var currentSize: Double
    val imgFile = File(imagePath)
    var compressImage: Bitmap? = null
    try {
        // An undecodable file makes decodeStream return null, so the !! throws and the catch
        // returns null.
        compressImage = BitmapFactory.decodeStream(FileInputStream(imgFile))
        val result: Bitmap = compressImage!!
        val byteArrayOutputStream = ByteArrayOutputStream()
        var byteArray: ByteArray? = null
        option_max = 50 //满足条件时的压缩比
        option = 90 // 初始压缩比
        currentSize = Double.MAX_VALUE // 初始压缩后大小 default is Double.MAX_VALUE
        // option_max is exclusive: once option drops to 50 the loop stops without encoding at 50.
        while (currentSize > maxSize && option > option_max) {
            byteArrayOutputStream.reset()
            result.compress(Bitmap.CompressFormat.JPEG, option, byteArrayOutputStream)
            byteArray = byteArrayOutputStream.toByteArray()
            currentSize = byteArray.size / 1024.0
            Logger.d("PictureUtils", "currentSize image size:$currentSize")
            if (currentSize <= maxSize) {
                break
            }
            option -= 5
        }
        return Base64.encodeToString(byteArray, Base64.NO_WRAP)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
