package app.network

import android.content.Context
import app.deviceinfo.DeviceInfoUtil
import idcard.LocaleProvider
import app.logging.AppConfig
import app.logging.ProxyUtils
import com.google.gson.Gson
import com.jalmezo.mexico.AppKeyProvider
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.model.CustomerProfile
import com.jalmezo.mexico.model.LoanSuperProductResp
import com.jalmezo.mexico.model.LoginInfo
import com.jalmezo.mexico.model.SourceCommonParamReq
import com.jalmezo.mexico.model.TargetCommonParamReq
import com.jalmezo.mexico.util.LoanSuperProductStore
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.sign.SignatureUtil
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.util.LinkedHashMap
import java.util.TreeMap

// Adds common headers, and common parameters plus a signature to JSON POST bodies
class CommonParamsInterceptor(@JvmField val context: Context): Interceptor {
    @JvmField
    val headers: MutableMap<String, String> = LinkedHashMap()

    init {
        val locale = LocaleProvider().locale
        this.headers.put("language", "${locale.language}_${locale.country}")
    }

    fun isSuperProduct(paramsMap: TreeMap<String, Any?>): Boolean {
        return if (paramsMap.containsKey("superProduct")) {
            paramsMap.getValue("superProduct").toString() == "true"
        } else {
            false
        }
    }

    fun addCommonParams(paramsMap: TreeMap<String, Any?>): TreeMap<String, Any?> {
        val mid = AppSettings.userMid
        if (isSuperProduct(paramsMap)) {
            val loginInfo: LoginInfo = LoanSuperProductStore.getLoginInfo()
            val superProduct: LoanSuperProductResp = LoanSuperProductStore.loanSuperProduct
            if (loginInfo.mid?.isNotEmpty() == true) {
                val userInfo: CustomerProfile = LoanSuperProductStore.getUserInfo()
                paramsMap.put("userNo", loginInfo.userNo)
                paramsMap.put("mid", loginInfo.mid)
                paramsMap.put("custId", userInfo.custId)
            }
            paramsMap.put("version", superProduct.version)
            paramsMap.put("clientId", superProduct.clientId)
            paramsMap.put("appPackage", superProduct.packageName)
            paramsMap.put("appName", superProduct.appName)

            val sourceCommonParamReq = SourceCommonParamReq()
            sourceCommonParamReq.sourceAppName = "HolaPresto"
            sourceCommonParamReq.sourcePackageName = AppConfig.getPackageName(context)
            sourceCommonParamReq.sourceClientId = AppKeyProvider.appKey
            sourceCommonParamReq.sourceVersion = "5.0.0"
            sourceCommonParamReq.sourceMid = mid
            sourceCommonParamReq.imei = DeviceInfoUtil(context).getDeviceId()
            sourceCommonParamReq.regFrom = "999"

            paramsMap.put("sourceCommonParamReq", Gson().toJson(sourceCommonParamReq))
        } else {
            if (mid.isNotEmpty()) {
                paramsMap.put("userNo", AppSettings.userNo)
                paramsMap.put("mid", mid)
                paramsMap.put("custId", UserSession.getUserInfo().custId)
            }
            paramsMap.put("version", "5.0.0")
            paramsMap.put("clientId", AppKeyProvider.appKey)
            paramsMap.put("appPackage", AppConfig.getPackageName(context))
            paramsMap.put("appName", "HolaPresto")

            if (needsTargetData(paramsMap)) {
                val loginInfo = LoanSuperProductStore.getLoginInfo()
                val superProduct = LoanSuperProductStore.loanSuperProduct
                val userInfo: CustomerProfile = LoanSuperProductStore.getUserInfo()

                val targetCommonParamReq = TargetCommonParamReq()
                targetCommonParamReq.targetAppName = superProduct.appName
                targetCommonParamReq.targetClientId = superProduct.clientId
                targetCommonParamReq.targetMid = loginInfo.mid
                targetCommonParamReq.targetCustId = userInfo.custId
                targetCommonParamReq.targetPackageName = superProduct.packageName
                targetCommonParamReq.targetVersion = superProduct.version
                targetCommonParamReq.imei = DeviceInfoUtil(context).getDeviceId()
                targetCommonParamReq.regFrom = "999"
                paramsMap.put("targetCommonParamReq", targetCommonParamReq)
            }
        }
        paramsMap.put("source", "ANDROID")
        paramsMap.put("channel", UserSession.getUtmParam("UTM_SOURCE"))
        return paramsMap
    }

    fun needsTargetData(paramsMap: TreeMap<String, Any?>): Boolean {
        return if (paramsMap.containsKey("need_target_data")) {
            (paramsMap.getValue("need_target_data").toString() == "true")
        } else {
            false
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (ProxyUtils.isProxyEnabled(context)) {
            throw IOException("A proxy is detected on the network.")
        }

        val request = chain.request()
        val builder = request.newBuilder()

        if (headers.isNotEmpty()) {
            val keys: Set<String> = this.headers.keys
            for (headerKey in keys) {
                val headerValue = headers[headerKey] ?: ""
                builder.addHeader(headerKey, headerValue)
            }
        }

        val body = request.body
        val newRequest: Request? = if ("POST" == request.method && body != null && body !is MultipartBody) {
            val buffer = Buffer()
            body.writeTo(buffer)
            val bodyJson = buffer.readUtf8()

            val bodyParams: TreeMap<String, Any?> = Gson().fromJson(bodyJson, TreeMapTypeToken().type) ?: TreeMap()

            // 添加公共参数
            val allParams = addCommonParams(bodyParams)
            // 生成signature
            val key = if (isSuperProduct(bodyParams)) {
                LoanSuperProductStore.staticKey
            } else {
                AppSettings.staticKey
            }
            val sign: String? = SignatureUtil.createClientSignV4(allParams, key)
            allParams.put("sign", sign)
            val body1: RequestBody = RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                Gson().toJson(allParams)
            )

            builder.method(request.method, body1).build()
        } else null

        return chain.proceed(newRequest ?: builder.build())
    }
}
