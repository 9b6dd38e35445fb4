package net

import android.content.Context
import android.os.Handler
import android.os.Looper
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * The FaceID HTTP client: multipart POSTs to the face verification service (`get_biz_token`,
 * `verify`). Calls are tagged with the context that made them, so [cancelRequests] drops them all.
 */
class NetClient private constructor() {

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .build()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Asks for a biz token. With [comparisonType] 1 the ID name and number are compared; with 0
     * the face is compared with [imageRef] and [uuid] names the user.
     */
    fun requestBizToken(
        context: Context,
        url: String,
        sign: String,
        signVersion: String,
        livenessType: String,
        comparisonType: Int,
        idcardName: String,
        idcardNum: String,
        uuid: String,
        imageRef: ByteArray?,
        callback: ApiCallback
    ) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("sign", sign)
            .addFormDataPart("sign_version", signVersion)
            .addFormDataPart("liveness_type", livenessType)
            .addFormDataPart("comparison_type", comparisonType.toString())
        if (comparisonType == 1) {
            body.addFormDataPart("idcard_name", idcardName)
            body.addFormDataPart("idcard_number", idcardNum)
        } else if (comparisonType == 0) {
            body.addFormDataPart("uuid", uuid)
            if (imageRef != null) {
                body.addFormDataPart("image_ref1", "image_ref1", imageRef.toRequestBody(OCTET_STREAM))
            }
        }
        post(context, url, body.build(), callback)
    }

    /** Sends the SDK's capture [megliveData] for the token to be scored. */
    fun postVerify(
        context: Context,
        url: String,
        sign: String,
        signVersion: String,
        bizToken: String,
        megliveData: ByteArray,
        callback: ApiCallback
    ) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("sign", sign)
            .addFormDataPart("sign_version", signVersion)
            .addFormDataPart("biz_token", bizToken)
            .addFormDataPart("meglive_data", "meglive_data", megliveData.toRequestBody(OCTET_STREAM))
            .build()
        post(context, url, body, callback)
    }

    fun cancelRequests(context: Context) {
        val calls = client.dispatcher.queuedCalls() + client.dispatcher.runningCalls()
        calls.filter { it.request().tag() === context }.forEach { it.cancel() }
    }

    private fun post(context: Context, url: String, body: MultipartBody, callback: ApiCallback) {
        val request = try {
            Request.Builder().url(url).post(body).tag(context).build()
        } catch (e: IllegalArgumentException) {
            callback.onFailure(-1, e.message.orEmpty().toByteArray())
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                if (call.isCanceled()) return
                val message = e.message ?: e.javaClass.simpleName
                mainHandler.post { callback.onFailure(-1, message.toByteArray()) }
            }

            override fun onResponse(call: Call, response: Response) {
                val code = response.code
                val bytes = try {
                    response.use { it.body?.bytes() }
                } catch (e: IOException) {
                    onFailure(call, e)
                    return
                }
                if (call.isCanceled()) return
                mainHandler.post {
                    if (code == 200) callback.onSuccess(bytes?.let { String(it) })
                    else callback.onFailure(code, bytes)
                }
            }
        })
    }

    companion object {
        private val OCTET_STREAM = "application/octet-stream".toMediaTypeOrNull()

        @JvmStatic
        val instance: NetClient by lazy { NetClient() }
    }
}
