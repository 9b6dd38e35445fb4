/*
 * Bridges app code to Firebase Analytics, Crashlytics and the Play services advertising ID,
 * caching the two IDs it fetches in the "commonKeyData" SPUtil store. fetchAppInstanceId is
 * asynchronous: the Analytics task completes later and flows through onAppInstanceIdFetched into
 * cacheAppInstanceId, which calls back and stores the ID only on success with a non-empty value.
 * getAdvertisingId is synchronous and returns the cached value when one exists, otherwise fetches
 * it and caches it.
 */
package com.jalmezo.mexico.third

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.tasks.Task
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmezo.mexico.util.SPUtil
import com.jalmezo.mexico.util.StorageKeys
import logging.Logger
import java.io.IOException

object FirebaseCommonUtil {
    @JvmStatic
    fun setUserProperty(context: Context, key: String, value: String) {
        FirebaseAnalytics.getInstance(context).setUserProperty(key, value)
    }

    @JvmStatic
    fun fetchAppInstanceId(context: Context, resultCallback: ((instanceId: String) -> Unit)?) {
        FirebaseAnalytics.getInstance(context).appInstanceId
            .addOnCompleteListener {
                onAppInstanceIdFetched(resultCallback, it)
            }
    }

    private fun onAppInstanceIdFetched(
        resultCallback: ((instanceId: String) -> Unit)?,
        it: Task<*>?
    ) {
        cacheAppInstanceId(resultCallback, it)
    }

    /**
     * The Play services lookup blocks when nothing is cached, so call this off the main thread.
     * Any of the three caught failures returns "" and stores nothing, so the next call tries
     * again. A null ID is stored as "", which is empty, so it is fetched again next time as well.
     */
    @JvmStatic
    fun getAdvertisingId(context: Context): String {
        val tag = "getAdvertisingId"
        Logger.info(tag, "start...")
        val advertisingId = SPUtil("commonKeyData").getString("AdvertisingId") ?: ""
        var id = ""
        if (advertisingId.isNotEmpty()) {
            id = advertisingId
        } else {
            try {
                val adInfo: AdvertisingIdClient.Info =
                    AdvertisingIdClient.getAdvertisingIdInfo(context)
                id = adInfo.id ?: ""
                Logger.info(tag, "end... id:$id")

                //存储数据
                SPUtil("commonKeyData").putString("AdvertisingId", id)
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesNotAvailableException) {
                e.printStackTrace()
            } catch (e: GooglePlayServicesRepairableException) {
                e.printStackTrace()
            }
        }
        return id
    }

    /**
     * The exception is always recorded. detailMsg is added as a Crashlytics log line only when it
     * is non-null and non-empty, so the default "" adds nothing.
     */
    @JvmStatic
    fun recordError(it: Throwable, detailMsg: String? = "") {
        FirebaseCrashlytics.getInstance().recordException(it)
        if (!detailMsg.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().log(detailMsg)
        }
    }

    @JvmStatic
    fun setAnalyticsUserId(context: Context, userId: String) {
        FirebaseAnalytics.getInstance(context).setUserId(userId)
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    @JvmStatic
    private fun cacheAppInstanceId(
        resultCallback: ((instanceId: String) -> Unit)?,
        task: Task<*>?
    ) {
        // A failed or null task, or an empty result, ends silently, and the callback is not
        // invoked at all in those cases.
        if (task != null && task.isSuccessful) {
            var result: String = (task.result as String?) ?: ""
            Logger.info("FirebaseCommonUtil", "getAppInstanceId result : $result")
            if (result.isNotEmpty()) {
                // The callback runs before the value is written to storage.
                resultCallback?.invoke(result)

                //存储数据
                SPUtil("commonKeyData").putString(
                    StorageKeys.appInstanceIdKey,
                    result
                )
            }
        }
    }
}
