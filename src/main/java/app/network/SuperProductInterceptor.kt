package app.network

import logging.Logger
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.util.LoanSuperProductStore
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.sign.SignatureUtil
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

// Verifies the signature of successful responses
class SuperProductInterceptor : Interceptor {
    companion object {
        private const val SUCCESS_CODE = "200"
    }

    @Throws(IOException::class, JSONException::class)
    fun isSuperProductRequest(request: Request): Boolean {
        if (!"POST".equals(request.method)) {
            return false
        }
        val requestBody = request.body
        if (requestBody != null) {
            val bodyMediaType = requestBody.contentType()
            val bodySubtype = bodyMediaType?.subtype?.lowercase()
            return if ("json" == bodySubtype) {
                val buffer = Buffer()
                requestBody.writeTo(buffer)
                val jsonStr = buffer.readUtf8()
                val jsonObject = JSONObject(jsonStr)
                val isSuperProduct = if (jsonObject.has("superProduct")) java.lang.String
                    .valueOf(jsonObject.getString("superProduct")) else ""
                isSuperProduct.isNotEmpty() && isSuperProduct == "true"
            } else false
        }
        return false
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response: Response = chain.proceed(request)
        val body = response.body!!
        val contentType = body.contentType()
        val bodyStr = response.body!!.string()
        val builder = response.newBuilder()
        try {
            val jsonObject = JSONObject(bodyStr)
            val sign: String = jsonObject.optString("sign")
            val code: String = jsonObject.optString("code")
            if (StringUtils.isDigits(code) && SUCCESS_CODE == code) {
                val verified = try {
                    val resultJson = jsonObject.getString("result")
                    val staticKey = if (isSuperProductRequest(request)) {
                        LoanSuperProductStore.staticKey
                    } else {
                        AppSettings.staticKey
                    }
                    StringUtils.isValidText(sign) && SignatureUtil.checkSign(resultJson, sign, staticKey)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                if (!verified) {
                    jsonObject.put("code", "201")
                    jsonObject.put("msg", "Error en la conexión al servidor, por favor intenta de nuevo más tarde.")
                    Logger.log("CheckInterceptor", request.url.toString() + "  验签错误")
                }
            }
            builder.body(ResponseBody.create(contentType, jsonObject.toString()))
        } catch (e: Exception) {
            e.printStackTrace()
            builder.body(ResponseBody.create(contentType, bodyStr))
        }
        return builder.build()
    }
}
