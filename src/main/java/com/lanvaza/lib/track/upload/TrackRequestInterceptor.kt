/*
 * Rewrites outgoing POST requests before passing them down the OkHttp chain. A POST to a URL
 * containing "generate/device" has any non-multipart body re-serialized as JSON without signing.
 * Other POSTs merge common params from TrackKit.commonParams with the form or JSON body fields,
 * then sign that sorted TreeMap through NativeSign. Multipart bodies and non-POST requests go on
 * unchanged.
 */
package com.lanvaza.lib.track.upload

import okio.Buffer as BufferStream

import android.os.Build
import android.util.Log

import com.lanvaza.lib.jni.NativeMain
import com.lanvaza.lib.jni.NativeSign
import com.lanvaza.lib.track.TrackKit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.TreeMap

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject

class TrackRequestInterceptor() : Interceptor {
    init {
        // runCatching discards any exception from native loading or cipher setup, so construction
        // itself never throws from these calls.
        runCatching {
            NativeMain.loadNativeLibrary()
            NativeSign.getEventCipherFromJNI((TrackKit.commonParams["appName"] ?: "").toString())
        }
    }

    /**
     * A null body skips writeTo, leaving the buffer empty, so the result is "".
     */
    fun readRequestBody(body: RequestBody?): String = BufferStream().also { buffer ->
        body?.writeTo(buffer)
    }.readUtf8()

    /**
     * Callers add "sign" only after this returns, so the signature never covers itself. The
     * TreeMap hands the native call its keys in sorted order.
     */
    fun signParams(param: TreeMap<String, Any>): String {
        if (TrackKit.isDebug) {
            Log.i("Interceptor", "genSign--(param: $param) staticKey=${TrackKit.staticKey}  ${Thread.currentThread()}")
        }
        return NativeSign.createClientEventSignV4WithJNI(param, TrackKit.staticKey)
    }

    /**
     * Missing TrackKit values become "". The timestamp is read fresh on every call, so two
     * otherwise identical requests get different signatures.
     */
    fun buildCommonParams(): TreeMap<String, Any> {
        val commonMap = TreeMap<String, Any>()
        val trackKit = TrackKit
        val userNo = (trackKit.commonParams["sessionId"] ?: "").toString()
        val mid = (trackKit.commonParams["mid"] ?: "").toString()
        val packageName = (trackKit.commonParams["packageName"] ?: "").toString()
        // Both keys are added when either is non-blank. For example, sessionId "42" with mid ""
        // gives mid "" and userNo "42", while both blank omits both keys.
        if (!(userNo.isBlank() && mid.isBlank())) {
            commonMap["mid"] = mid
            commonMap["userNo"] = userNo
        }
        commonMap["clientId"] = (trackKit.commonParams["clientId"] ?: "").toString()
        commonMap["version"] = (trackKit.commonParams["appVersion"] ?: "").toString()
        commonMap["osVersion"] = "Android${Build.VERSION.RELEASE}"
        commonMap["sdkVersion"] = (trackKit.commonParams["sdkVersion"] ?: "").toString()
        commonMap["timestamp"] = System.currentTimeMillis().toString()
        commonMap["pkg_name"] = packageName
        commonMap["androidIos"] = "2"
        commonMap["appPackage"] = packageName
        // Unlike the other fields, appName keeps its original value type instead of being
        // converted with toString.
        commonMap["appName"] = trackKit.commonParams["appName"] ?: ""
        return commonMap
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        if (request.method == "POST" && request.url.toString().contains("generate/device")
        ) {
            val requestBody = request.body
            var newRequestBody: RequestBody? = null
            // A null or multipart body skips this branch and reaches the unchanged proceed below.
            if (requestBody != null && requestBody !is MultipartBody) {
                val splitOn = requestBody.let { body ->
                    BufferStream().also { bufferedSink ->
                        body.writeTo(bufferedSink)
                    }.readUtf8()
                }
                val gson = Gson()
                // Gson returns null for an empty body, so the body becomes "{}". Untyped numbers
                // parse as Double, so 5 is re-sent as 5.0.
                val bodyMap: Map<*, *> =
                    gson.fromJson<Map<*, *>?>(
                        splitOn, object : TypeToken<Map<*, *>>() {
                        }.type
                    ) ?: mutableMapOf<Any?, Any?>()
                val requestBodyStr = gson.toJson(bodyMap)
                // The content type is forced to JSON whatever the original was.
                newRequestBody = requestBodyStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                val method = request.method
                val newRequest = builder.method(method, newRequestBody).build()
                return chain.proceed(newRequest)
            }
            return chain.proceed(builder.build())
        }

        if (request.method == "POST") {
            val params = buildCommonParams()
            // 如果body长度为0，那么只用公共参数加sign
            if (request.body?.contentLength() == 0L) {
                params["sign"] = signParams(params)
                val gson = Gson()
                val requestBodyStr = gson.toJson(params)
                val newRequestBody = requestBodyStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                return chain.proceed(builder.method(request.method, newRequestBody).build())
            } else if (request.body is FormBody) {
                val body = request.body as? FormBody
                if (body != null) {
                    for (i in 0 until body.size) {
                        params[body.name(i)] = body.value(i)
                    }
                }
                params["sign"] = signParams(params)
                val gson = Gson()
                val requestBodyStr = gson.toJson(params)
                val newRequestBody = requestBodyStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                return chain.proceed(builder.method(request.method, newRequestBody).build())
            } else if (request.body is MultipartBody) {
                return chain.proceed(
                    builder.method(request.method, request.body as MultipartBody)
                        .build(),
                )
            } else {
                // This branch expects the body to be a JSON object.
                val queryStr = readRequestBody(request.body)
                val jsonObject = JSONObject(queryStr)

                // Here common params overwrite same-named body keys, the reverse of the form
                // branch.
                params.entries.forEach { stringObjectEntry ->
                    jsonObject.put(stringObjectEntry.key, stringObjectEntry.value)
                }
                // Every body key is copied back into params so that the signature covers the body
                // fields as well.
                val unfield = jsonObject.keys()
                while (unfield.hasNext()) {
                    val key = unfield.next() as String
                    val value = jsonObject[key]
                    params[key] = value
                }
                val sign = signParams(params)
                jsonObject.put("sign", sign)

                val requestBodyStr = jsonObject.toString()
                // The original content type is kept, unlike in the other rewritten branches.
                val newRequestBody = requestBodyStr.toRequestBody(request.body?.contentType())
                return chain.proceed(builder.method(request.method, newRequestBody).build())
            }
        }
        // Non-POST requests proceed untouched.
        return chain.proceed(chain.request())
    }
}
