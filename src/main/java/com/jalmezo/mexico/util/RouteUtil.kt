/*
 * Opens screens through ARouter paths and a web view activity. Only the login route is debounced,
 * using a timestamp kept in this singleton. The main-screen routes and web view launches run every
 * time they are called.
 */
package com.jalmezo.mexico.util

import android.os.Bundle
import logging.Logger
import com.jalmezo.mexico.base.MexApplication
import com.jalmezo.mexico.my.WebViewActivity
import com.alibaba.android.arouter.launcher.ARouter
import java.util.TreeMap

object RouteUtil {
    private var lastNavigationTime = 0L

    // 跳转到主页
    fun toMainActivity() {
        ARouter.getInstance().build("/app/MainActivity").navigation()
    }

    // 跳转到登录页
    fun goLogin(bundle: Bundle? = null) {
        Logger.d("RouteUtil", "goLogin...")

        // 防抖处理，防止短时间内multiple calls导致多次跳转
        val currentTime = System.currentTimeMillis()
        // Calls within 500 ms of the last accepted one are dropped without updating the timestamp.
        // For example, calls at 0, 300 and 600 ms open the page at 0 and 600.
        if (currentTime - lastNavigationTime < 500) {
            // 如果短时间内多次调用，忽略后续调用
            return
        }
        lastNavigationTime = currentTime


        Logger.d("RouteUtil", "open inputPhonePage...")
        ARouter
            .getInstance()
            .build("/my/InputPhoneActivity")
            .with(bundle)
            .navigation()
    }

    // 跳转到主页并携带参数
    fun toMainActivityWithBundle(bundle: Bundle?) {
        ARouter
            .getInstance()
            .build("/app/MainActivity")
            .with(bundle)
            .navigation()
    }

    /**
     *@description：原生跳转到webview,param可以增加kv
     */
    fun openWebView(
        url: String,
        title: String?,
        params: TreeMap<String, Any?>,
        isRepaymentPage: Boolean = false,
        isAddSign: Boolean = true
    ) {
        // The final URL comes from StringUtils.buildUrl with the key-sorted params and the sign
        // flag; the page then opens from the application context.
        val realUrl = StringUtils.buildUrl(url, params, isAddSign)
        WebViewActivity.start(
            MexApplication.getContext(),
            realUrl,
            title,
            isRepaymentPage
        )
    }

}
