/*
 * Keeps the ordinary user's state in two places. The login fields and the app config live on
 * AppSettings, and the profile is a Gson JSON string in the default SPUtil store. The install
 * referrer is read from the "commonKeyData" store. Every member is static, so any screen reads and
 * clears the same state.
 */
package com.jalmezo.mexico.util

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.model.AppConfigModel
import com.jalmezo.mexico.model.CustomerProfile
import java.net.URLDecoder

/**
 * The ordinary user's session, the twin of LoanSuperProductStore: the login kept by AppSettings
 * (userNo, userMid, staticKey), the profile the application steps fill in, the app config and the
 * install channel.
 */
object UserSession {

    /**
     * Logged in: the login left a member id, the same test the request parameters use.
     */
    @JvmStatic
    fun hasAppChannel(): Boolean = AppSettings.userMid.isNotEmpty()

    @JvmStatic
    fun getAppConfig(): AppConfigModel? = AppSettings.appConfig

    /**
     * Overwrites the profile stored before; getUserInfo reads the same key back.
     */
    @JvmStatic
    fun saveUserInfo(userInfo: CustomerProfile) {
        SPUtil().putString(StorageKeys.userInfoKey, Gson().toJson(userInfo))
    }

    @JvmStatic
    fun getUserInfo(): CustomerProfile {
        val json = SPUtil().getString(StorageKeys.userInfoKey)
        // Gson can return null for JSON text such as "null", so the elvis also yields an empty
        // profile.
        return try {
            // A missing value or malformed JSON gives an empty profile instead of throwing.
            if (json.isNullOrEmpty()) CustomerProfile() else Gson().fromJson(
                json,
                CustomerProfile::class.java
            ) ?: CustomerProfile()
        } catch (e: JsonSyntaxException) {
            CustomerProfile()
        }
    }

    /**
     * One parameter of the install referrer stored under CHANNEL (e.g. "utm_source=google-play&utm_medium=organic"),
     * the key matched without regard to case; "" when there is no referrer or no such parameter.
     */
    @JvmStatic
    fun getUtmParam(key: String): String {
        // A missing referrer becomes "", which splits into one empty pair that the index test
        // below skips.
        val referrer = SPUtil("commonKeyData").getString("CHANNEL").orEmpty()
        for (pair in referrer.split("&")) {
            val index = pair.indexOf('=')
            // An index of -1 (no '=') or 0 (an empty key, as in "=x") skips the pair. The first
            // pair whose key matches wins, so a repeated key gives its first value.
            if (index <= 0 || !pair.substring(0, index).equals(key, true)) continue
            val value = pair.substring(index + 1)
            return try {
                // URLDecoder turns "%20" and '+' into spaces, so "a%20b+c" gives "a b c".
                URLDecoder.decode(value, "UTF-8")
            } catch (e: IllegalArgumentException) {
                // A malformed escape such as "%zz" makes decode throw, so the raw text after '='
                // is returned instead.
                value
            }
        }
        return ""
    }

    /**
     * Logs the user out: the login, the phone, the session token and the stored profile go.
     */
    @JvmStatic
    fun clearUserData() {
        AppSettings.userNo = ""
        AppSettings.userMid = ""
        AppSettings.staticKey = ""
        AppSettings.phone = ""
        AppSettings.sessionToken = ""
        // The app config and the install referrer are not touched, so they survive a logout.
        SPUtil().remove2(StorageKeys.userInfoKey)
    }
}

/**
 * Stores this profile as the ordinary user's profile.
 */
fun CustomerProfile.saveUserInfo() = UserSession.saveUserInfo(this)
