/*
 * Starts the TDRisk SDK and reads its black-box string. initZenbeDex builds options whose partner
 * and key differ between production and test builds, and registers an error logger only outside
 * production. It then initializes the SDK and requests the black box with a callback. That
 * callback records the elapsed time as the tong_dun_sdk_init event and forwards the data to
 * dataListener. getBlackBoxInfo fetches the black box directly and returns an empty string when
 * the SDK gives null.
 */
package com.jalmezo.mexico.third

import android.app.Application
import app.logging.AppConfig
import logging.Logger
import cn.zenbedex.mobrisk.TDRisk

/**
 * @desc： 同盾采集
 */
object ZenbeDexCollection {

    fun initZenbeDex(context: Application, dataListener: ((String) -> Unit)? = null) {
        Logger.info(TAG, "initZenbeDex...")
        // Taken before the options are built, so the reported init_time covers building the
        // options, initialization and the wait for the black-box callback.
        val currentTimeMillis = System.currentTimeMillis()
        val options: TDRisk.Builder = TDRisk.Builder()
            .partner(if (AppConfig.isProduction()) "YOUR_PARTNER_CODE" else "YOUR_TEST_PARTNER_CODE") // 机构参数
            .appName("YOUR_APP_NAME") // 应用名称
            .appKey(if (AppConfig.isProduction()) "YOUR_APP_KEY" else "YOUR_TEST_APP_KEY") // 应用Key
            .country(TDRisk.COUNTRY_IDNA)



        if (!AppConfig.isProduction()) {
            TDRisk.setOnErrorCodeListener(::onInitError)
        }

        //初始化同盾sdk
        TDRisk.initWithOptions(context, options)
        //获取黑盒数据
        TDRisk.getBlackBox { data: String? ->
            onBlackBoxCallback(currentTimeMillis, dataListener, data)
        }
        Logger.info(TAG, "sdk version:${TDRisk.getSDKVersion()}")
    }

    private fun onInitError(errorCode: Int, errorMsg: String) {
        logInitError(errorCode, errorMsg)
    }

    private fun onBlackBoxCallback(
        currentTimeMillis: Long,
        dataListener: ((String) -> Unit)?,
        it: String?
    ) {
        handleBlackBoxData(currentTimeMillis, dataListener, it)
    }

    private fun logInitError(errorCode: Int, errorMsg: String) {
        Logger.info(TAG, "init sdk error errorCode:$errorCode, errorMsg:$errorMsg")
    }

    private fun handleBlackBoxData(currentTimeMillis: Long, dataListener: ((String) -> Unit)?, data: String?) {
        Logger.info(TAG, "call back data blackbox: $data")
        val end = System.currentTimeMillis()
        // Elapsed milliseconds as a string. Example: a start at 1000 ms and a callback at 1250 ms
        // give init_time "250".
        val s = (end - currentTimeMillis).toString()
        EventTracker.trackEvent(
            eventName = "tong_dun_sdk_init",
            value = mapOf("init_time" to s)
        )
        // A null black box is passed to the listener as an empty string, as in getBlackBoxInfo.
        dataListener?.invoke(data ?: "")
    }


    fun getBlackBoxInfo(): String {

        Logger.info(TAG, "getBlackBoxInfo start...")
        val data = TDRisk.getBlackBox() ?: ""
        Logger.info(TAG, "getBlackBoxInfo end blackBox:$data")
        return data
    }

    private const val TAG = "ZenbeDexCollection"
}
