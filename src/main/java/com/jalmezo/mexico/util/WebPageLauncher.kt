/*
 * Joins the API host, "/h5/" and the encoded page name into a URL, then opens it with the name
 * minus ".html" as its title.
 */
package com.jalmezo.mexico.util

import android.net.Uri
import java.util.TreeMap

/**
 * Opens one of the app's legal pages (e.g. "AVISO DE PRIVACIDAD.html"), served as H5 pages by the API host, in the
 * app's web view.
 */
object WebPageLauncher {
    fun openPage(pageName: String, params: TreeMap<String, Any?> = TreeMap()) {
        // Uri.encode turns spaces into "%20", so "AVISO DE PRIVACIDAD.html" becomes
        // "AVISO%20DE%20PRIVACIDAD.html".
        val url = ApiHostProvider.getBaseUrl() + "/h5/" + Uri.encode(pageName)
        RouteUtil.openWebView(url, pageName.removeSuffix(".html"), params, isAddSign = false)
    }
}
