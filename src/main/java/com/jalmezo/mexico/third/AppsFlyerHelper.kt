/*
 * Wraps the AppsFlyer singleton: reads its device UID, giving an empty string for null, and sets
 * the customer user ID.
 */
package com.jalmezo.mexico.third

import android.app.Application
import com.appsflyer.AppsFlyerLib

/**
 * @desc：appsflyer 工具
 */
object AppsFlyerHelper {
    fun getAppsFlyerUid(application: Application): String {
        val appsFlyerUID = AppsFlyerLib.getInstance().getAppsFlyerUID(application)
        return appsFlyerUID ?: ""
    }

    fun setUserId(userId: String) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId)
    }
}
