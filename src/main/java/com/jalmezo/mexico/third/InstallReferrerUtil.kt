/*
 * Reads the Play install referrer and stores the referrer string under CHANNEL in the
 * commonKeyData SPUtil store. connectToReferrerService starts a connection on the lazily built
 * client. On OK it reads the details synchronously, and the connection is closed after any setup
 * result. A disconnect starts a new connection attempt.
 */
package com.jalmezo.mexico.third

import android.app.Application
import logging.Logger
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.jalmezo.mexico.util.SPUtil

/**
 * @desc： 获取渠道信息
 */
class InstallReferrerUtil(
    private val application: Application
) {
    private val referrerClient by lazy {
        InstallReferrerClient.newBuilder(application)
            .build()
    }

    fun connectToReferrerService() {
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                // Response codes other than these three are ignored, but endConnection still runs,
                // and only after readInstallReferrer has returned.
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        Logger.info(TAG, "InstallReferrerResponse ok")
                        readInstallReferrer()
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        Logger.info(TAG, "InstallReferrerResponse FEATURE_NOT_SUPPORTED")
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        Logger.info(TAG, "InstallReferrerResponse SERVICE_UNAVAILABLE")
                    }
                }
                referrerClient.endConnection()
            }

            override fun onInstallReferrerServiceDisconnected() {
                Logger.info(TAG, "InstallReferrerResponse onInstallReferrerServiceDisconnected")
                // Each disconnect calls connectToReferrerService again on the same client.
                connectToReferrerService()
            }
        })
    }

    private fun readInstallReferrer() {
        val response: ReferrerDetails
        // If reading fails, the stack trace is printed and nothing is stored, so any earlier
        // CHANNEL value stays.
        try {
            response = referrerClient.installReferrer
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
        val referrerUrl = response.installReferrer
        val referrerClickTime: Long = response.referrerClickTimestampSeconds
        val appInstallTime: Long = response.installBeginTimestampSeconds
        // lastText joins the URL with both timestamps, in seconds, as query-style pairs. Only the
        // log uses it; the stored value is the plain referrer URL.
        val lastText = "$referrerUrl&referrerClickTimestampSeconds=$referrerClickTime&installBeginTimestampSeconds=$appInstallTime"
        Logger.info(TAG,
            """
            "lastText" : $lastText
            "Play Install Referrer API : ${response.installReferrer}" +
        """.trimIndent())

        SPUtil("commonKeyData").putString("CHANNEL", referrerUrl)
    }

    companion object {
        private const val TAG = "InstallReferrerUtil"
    }
}
