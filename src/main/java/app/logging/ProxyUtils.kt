/*
 * Reports a proxy as enabled when the JVM http.proxyHost property is non-empty and http.proxyPort
 * is set to anything but -1; ctx is unused.
 */
package app.logging

import android.content.Context
import android.text.TextUtils

object ProxyUtils {

    /**
     * 当前代理是否已启用
     */
    fun isProxyEnabled(ctx: Context?): Boolean {
        var isProxyEnabled = false
        val proxyHost = System.getProperty("http.proxyHost")
        val proxyPort = System.getProperty("http.proxyPort")
        // A non-numeric port throws NumberFormatException.
        val port = Integer.parseInt(if (proxyPort != null) proxyPort else "-1")
        if (!TextUtils.isEmpty(proxyHost) && port != -1) {
            isProxyEnabled = true
        }
        return isProxyEnabled
    }
}
