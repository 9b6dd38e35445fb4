/*
 * Holds app-wide session and configuration values in one singleton, and backs several of them with
 * SPUtil storage so they survive restarts. Stored properties load lazily: a getter reads storage
 * only while the in-memory value is null or blank. A setter updates memory first, then writes the
 * value, or removes the key when the new value is null or blank. The setters for userNo, userMid
 * and staticKey also pass the value to EventManagerUtils. sessionToken, isLoggedIn, isAdEnabled,
 * isDebugEnabled and resultChannel are kept only in memory.
 */
package com.jalmezo.mexico

import analytics.bridge.EventManagerUtils
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalmezo.mexico.model.ABTestModel
import com.jalmezo.mexico.model.AppConfigModel
import com.jalmezo.mexico.util.SPUtil

object AppSettings {

    var abTestResults: List<ABTestModel>? = null
        get() {
            // Any exception while reading or parsing is swallowed, so the getter returns whatever
            // field holds, which is null if the first load failed.
            runCatching {
                if (field == null) {
                    val jsonStr = SPUtil().getString("key_ab_test_result")
                    // Returns null from the getter without caching it, so each later read tries
                    // storage again.
                    if (jsonStr.isNullOrBlank()) return null
                    field = Gson().fromJson(jsonStr, object : TypeToken<List<ABTestModel>>() {}.type)
                }
            }
            return field
        }
        set(value) {
            field = value
            if (value == null) SPUtil().remove2("key_ab_test_result") else {
                SPUtil().putString2("key_ab_test_result", Gson().toJson(value))
            }
        }

    var userNo: String = ""
        get() {
            // A blank value counts as unset, so while memory holds a blank every access reads
            // storage again, until a non-blank value is stored.
            if (field.isBlank()) {
                field = SPUtil().getString("userNo").orEmpty()
            }
            return field
        }
        set(value) {
            field = value
            // EventManagerUtils receives every new value, blank ones included, before storage is
            // updated.
            EventManagerUtils.setSessionId(value)
            if (value.isBlank()) {
                SPUtil().remove2("userNo")
            } else {
                SPUtil().putString2("userNo", value)
            }
        }

    var phone: String = ""
        get() {
            if (field.isBlank()) {
                field = SPUtil().getString("phone").orEmpty()
            }
            return field
        }
        set(value) {
            field = value
            if (value.isBlank()) {
                SPUtil().remove2("phone")
            } else {
                SPUtil().putString2("phone", value)
            }
        }

    var sessionToken: String = ""

    var userMid: String = ""
        get() {
            if (field.isBlank()) {
                field = SPUtil().getString("userMid").orEmpty()
            }
            return field
        }
        set(value) {
            field = value
            EventManagerUtils.setCustomerId(field)
            if (field.isBlank()) {
                SPUtil().remove2("userMid")
            } else {
                SPUtil().putString2("userMid", field)
            }
        }

    var isLoggedIn: Boolean = false

    var staticKey: String = ""
        get() {
            if (field.isBlank()) {
                field = SPUtil().getString("staticKey").orEmpty()
            }
            return field
        }
        set(value) {
            field = value
            EventManagerUtils.setStaticKey(value)
            if (value.isBlank()) {
                SPUtil().remove2("staticKey")
            } else {
                SPUtil().putString2("staticKey", value)
            }
        }

    var isAdEnabled: Boolean = true

    var isDebugEnabled: Boolean = false

    var appConfig: AppConfigModel? = null
        get() {
            runCatching {
                if (field == null) {
                    // Uses its own SPUtil("commonKeyData") instance, while the other stored
                    // properties use the no-argument SPUtil().
                    val jsonStr = SPUtil("commonKeyData").getString("APPCONFIG")
                    field = if (jsonStr == null || jsonStr.isBlank()) null else Gson().fromJson(jsonStr, AppConfigModel::class.java)
                }
            }
            return field
        }
        set(value) {
            field = value
            if (value == null) SPUtil("commonKeyData").remove2("APPCONFIG") else {
                SPUtil("commonKeyData").putString2("APPCONFIG", Gson().toJson(value))
            }
        }

    var resultChannel: MutableLiveData<Pair<String, String>>? = null
}
