/*
 * Shows one web page inside the app's own title bar and lets that page call into the app through a
 * JavaScript bridge. onCreate reads the title, url and repayment flag from the launching intent,
 * configures the WebView, puts a language header into the shared headers map and then loads the
 * url, and every later load on the same host reuses that map. Pages call the @JavascriptInterface
 * methods to track events, read user info as JSON, change the title bar, open login or leave the
 * page, and their JSON arguments go through parseParams. A back press first asks the page whether
 * it defines window.onAppBack, and only when it does not does the activity go back in WebView
 * history or finish.
 */
package com.jalmezo.mexico.my

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import app.logging.AppConfig
import com.google.gson.Gson
import com.bridenia.basic.base.BaseActivity
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AppKeyProvider
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.dialog.CallPhoneDialog
import com.jalmezo.mexico.model.WebUserInfo
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.RouteUtil
import com.jalmezo.mexico.util.StringUtils
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.createLinkedStringMap
import java.util.TreeMap
import com.google.gson.JsonParser
import java.util.Locale
import logging.Logger

class WebViewActivity : BaseActivity() {
    
    /**
     * The views are looked up lazily, so they must not be read before setContentView in onCreate.
     */
    private val webViewLazy = lazy { findViewById<WebView>(R.id.webview) }
    private val progressBarLazy = lazy { findViewById<ProgressBar>(R.id.progressBar) }
    /**
     * The dialog is only built on the first customer service tap.
     */
    private val customerServiceDialogLazy = lazy { CallPhoneDialog(this) }
    
    private val webView
        get() = webViewLazy.value
    
    private val progressBar
        get() = progressBarLazy.value
    
    private val customerServiceDialog: CallPhoneDialog
        get() = customerServiceDialogLazy.value
    
    /**
     * Sent with every loadUrl call; it must be filled by putLanguageParam before the first load,
     * which is why loadInitialPage calls it first.
     */
    private val headers = TreeMap<String, String>()
    /**
     * Kept so navigateBack can restore the intent's title after a page has changed it through
     * setTitleBar.
     */
    private var title: String = ""
    // The host of the page the app opened: only its pages load here, where the bridge answers them
    private var pageHost: String? = null
    
    companion object {
        /**
         * The context is the application, not an activity, so FLAG_ACTIVITY_NEW_TASK is needed;
         * when it is null nothing starts.
         */
        fun start(context: Application?, url: String?, title: String?, isRepaymentPage: Boolean) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            intent.putExtra("isRepaymentPage", isRepaymentPage)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context?.applicationContext?.startActivity(intent)
        }
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        initFromIntent()
        loadInitialPage()
    }
    
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        webView?.destroy()
    }
    
    override fun onPause() {
        super.onPause()
        webView?.onPause()
    }
    
    override fun onResume() {
        super.onResume()
        webView?.onResume()
    }
    
    override fun onBackPressed() {
        handleBackPress()
    }
    
    private fun initFromIntent() {
        // Use white page background
        setRootBackground(R.drawable.common_page_white_bg)
        
        title = intent?.getStringExtra("title") ?: ""
        setPageTitle(title)
        
        // Set close icon for repayment page
        if (intent?.getBooleanExtra("isRepaymentPage", false) == true) {
            setCloseIcon(R.drawable.bg_close)
        }
        
        // Configuration runs here, before loadInitialPage, so the clients and bridge are in place
        // when the first request goes out.
        configureWebView()
    }
    
    private fun loadInitialPage() {
        putLanguageParam()
        loadPageUrl()
    }
    
    /**
     * With history, goes back one page and puts the intent's title back; with no history the
     * activity closes.
     */
    fun navigateBack() {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
            if (title.isNotEmpty()) {
                setPageTitle(title)
            }
        } else {
            finish()
        }
    }
    
    /**
     * The choice is made in the evaluateJavascript callback, so it happens after the page answers
     * and not during this call.
     */
    fun handleBackPress() {
        evaluateJsMethodDefined("onAppBack") { result ->
            if (result) {
                notifyAppBack()
            } else {
                navigateBack()
            }
        }
    }
    
    fun notifyAppBack() {
        webView?.evaluateJavascript("window:onAppBack()", null)
    }
    
    /**
     * Returns true for every key, so no key event reaches the superclass; back is acted on only
     * for ACTION_DOWN.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress()
        }
        return true
    }
    
    override fun onCloseRequested() {
        finish()
    }
    
    /**
     * Skips showing when the dialog is already up, and adjusts its window only after show.
     */
    override fun onCustomerService() {
        super.onCustomerService()
        if (customerServiceDialog.isShowing) return
        customerServiceDialog.show()
        customerServiceDialog.adjustWindow()
    }
    
    /**
     * The script yields the text true or false, which onJsMethodDetermined turns into the Boolean
     * passed to listener.
     */
    fun evaluateJsMethodDefined(method: String?, listener: (Boolean) -> Unit) {
        Logger.log("WebViewActivity", "determineWhetherJSMethodIsDefined")
        webView?.evaluateJavascript("javascript:window.$method !== undefined") { result ->
            onJsMethodDetermined(listener, result)
        }
    }
    
    fun configureWebView() {
        val settings = webView.settings
        settings.useWideViewPort = true
        settings.loadsImagesAutomatically = true
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.javaScriptEnabled = true
        // The same activity is exposed under two names, so pages using either java or android
        // reach the same bridge methods.
        webView.addJavascriptInterface(this, "java")
        webView.addJavascriptInterface(this, "android")
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        settings.allowUniversalAccessFromFileURLs = false
        settings.allowFileAccessFromFileURLs = false
        settings.setGeolocationEnabled(true)
        settings.setGeolocationDatabasePath(applicationContext.getDir("database", Context.MODE_PRIVATE).path)
        settings.databaseEnabled = true
        settings.defaultTextEncodingName = "UTF-8"
        val sdkInt = Build.VERSION.SDK_INT
        WebView.setWebContentsDebuggingEnabled(AppConfig.isDebug(this))
        // Mixed content is blocked only when the SDK level is above LOLLIPOP, that is 22 and
        // later.
        if (sdkInt > Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        settings.blockNetworkImage = false
        
        webView.webChromeClient = object : WebChromeClient() {
            override fun onGeolocationPermissionsShowPrompt(origin: String, callback: GeolocationPermissions.Callback) {
                // Permission is granted only when the requesting origin has the same host as the
                // loaded page, and is not remembered.
                callback.invoke(origin, Uri.parse(origin).host == pageHost, false)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }
            
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                Logger.log("WebViewActivity", "newProgress : $newProgress")
                // For example progress 40 shows the bar at 40, and progress 100 hides it until the
                // next load reports a lower value.
                if (newProgress == 100) {
                    progressBar?.visibility = View.GONE
                } else {
                    if (View.GONE == progressBar?.visibility) {
                        progressBar?.visibility = View.VISIBLE
                    }
                    progressBar?.progress = newProgress
                }
                super.onProgressChanged(view, newProgress)
            }
        }
        
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                Logger.log("WebViewActivity", "onPageFinished")
            }
            
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Logger.log("WebViewActivity", "onPageStarted")
            }
            
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (!TextUtils.isEmpty(url)) {
                    // Same-host links are reloaded through loadUrl so they carry the headers map;
                    // true is returned in every case, so the WebView never loads a url itself.
                    if (Uri.parse(url).host == pageHost) {
                        webView?.loadUrl(url, headers)
                    } else {
                        // Other hosts and schemes (tel:, mailto:, intent:) go to the app that handles them
                        try {
                            // URI_INTENT_SCHEME lets intent: urls become real intents; clearing
                            // component and selector makes the intent resolve by its action, data
                            // and category, not by a named component.
                            startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                                addCategory(Intent.CATEGORY_BROWSABLE)
                                component = null
                                selector = null
                            })
                        } catch (e: Exception) {
                            // A url that fails to parse or that no app handles is only printed and
                            // otherwise ignored.
                            e.printStackTrace()
                        }
                    }
                }
                return true
            }
        }
    }
    
    /**
     * An empty extra loads nothing and leaves pageHost null.
     */
    fun loadPageUrl() {
        var pageUrl = intent.getStringExtra("url") ?: ""
        Logger.log("WebViewActivity", "pageUrl:$pageUrl")
        if (pageUrl.isEmpty()) return
        
        if (pageUrl.startsWith("www.")) {
            pageUrl = "http://$pageUrl"
        }
        pageHost = Uri.parse(pageUrl).host
        
        webView?.loadUrl(pageUrl, headers)
    }
    
    /**
     * Primitive values become their plain string, while objects, arrays and JSON null keep their
     * element and are stored as its JSON text. For example {"a":1,"b":"","c":{"d":2}} gives a=1
     * and c={"d":2}, and b is dropped for being empty. Invalid JSON or a non-object root returns
     * an empty map.
     */
    fun parseParams(json: String): Map<String, String> {
        val params = createLinkedStringMap()
        try {
            val map = JsonParser.parseString(json).asJsonObject.asMap()
                .mapValues { if (it.value.isJsonPrimitive) it.value.asString else it.value }
            for ((k, v) in map) {
                var key = k
                if (key.isNullOrEmpty()) key = ""
                val value = v.toString()
                if (key.isNotEmpty() && value.isNotEmpty()) {
                    params[key] = value
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return params
    }
    
    private fun putLanguageParam() {
        val locale = Locale.getDefault()
        // Gives values such as es_MX; with no country the value ends in an underscore.
        headers["language"] = "${locale?.language}_${locale?.country}"
    }
    
    @JavascriptInterface
    fun trackEvent(eventName: String?) {
        Logger.log("WebViewActivity", "trackEvent eventName:$eventName")
        if (eventName.isNullOrEmpty()) return
        EventTracker.trackEvent(eventName)
    }
    
    @JavascriptInterface
    fun trackEvent(eventName: String?, params: String?) {
        Logger.log("WebViewActivity", "trackEvent eventName:$eventName, params:$params")
        if (eventName.isNullOrEmpty()) return
        val parameters = createLinkedStringMap()
        // A JavaScript undefined argument arrives as the text undefined, so it is treated like no
        // parameters.
        if (!params.isNullOrEmpty() && params != "undefined") {
            val paramMap = parseParams(params)
            if (paramMap.isNotEmpty()) {
                parameters.putAll(paramMap)
            }
        }
        EventTracker.trackEvent(eventName, parameters)
    }
    
    @JavascriptInterface
    fun getUserInfo(): String {
        val userInfo = UserSession.getUserInfo()
        val webUserInfo = WebUserInfo(
            idCard = userInfo.identity ?: "",
            mbPhone = userInfo.mbPhone,
            mid = userInfo.mid,
            clientId = AppKeyProvider.appKey,
            userNo = AppSettings.userNo,
            doubleLoan = userInfo.doubleLoan,
            firstName = userInfo.firstName,
            fullName = userInfo.realname,
            versionName = StringUtils.getVersionName(this),
            versionCode = StringUtils.getVersionCode(this).toString()
        )
        return Gson().toJson(webUserInfo)
    }
    
    @JavascriptInterface
    fun backToMain() {
        RouteUtil.toMainActivity()
    }
    
    @JavascriptInterface
    fun closePage() {
        finish()
    }
    
    @JavascriptInterface
    fun login(callBackParams: String?) {
        Logger.log("WebViewActivity", "login callBackParams:$callBackParams")
        // When the session has an app channel, the login request is ignored.
        if (UserSession.hasAppChannel()) return
        // Switched to the main thread because bridge calls arrive on another thread and the login
        // route starts UI.
        runOnUiThread { sendLoginCallback(callBackParams) }
    }
    
    @JavascriptInterface
    fun setTitleBar(titleParams: String?) {
        Logger.log("WebViewActivity", "setTitleBar titleParams:$titleParams")
        runOnUiThread { applyTitleBarParams(titleParams) }
    }
    
    /**
     * Only keys present in the JSON change anything; the title is applied only together with
     * showTitleBar. For example {"showTitleBar":false,"title":"Pago"} hides the bar and sets the
     * title to Pago, since a JSON false is read as the text false.
     */
    fun applyTitleBarParams(params: String?) {
        if (params.isNullOrEmpty()) return
        val map = parseParams(params)
        if (map.containsKey("showTitleBar")) {
            setTitleBarVisible(map["showTitleBar"] == "true")
            map["title"]?.let { setPageTitle(it) }
        }
        if (map.containsKey("showCustomServiceIcon")) {
            if (map["showCustomServiceIcon"] == "true") {
                setCustomerServiceIcon(R.drawable.icon_repayment_contact_service)
            } else {
                setCustomerServiceIcon(null)
            }
        }
    }
    
    /**
     * The page url is passed as the action only when it is non-empty; otherwise login opens with
     * an empty bundle.
     */
    fun sendLoginCallback(params: String?) {
        val callBackDataBuilder = Bundle()
        if (!params.isNullOrEmpty()) {
            val map = parseParams(params)
            if (map.containsKey("url")) {
                if (!map["url"].isNullOrEmpty()) {
                    callBackDataBuilder.putString("action", map["url"])
                    callBackDataBuilder.putString("actionType", "H5_callBack")
                }
            }
        }
        RouteUtil.goLogin(callBackDataBuilder)
    }
    
    /**
     * Anything but the exact text true, including null or empty, counts as not defined.
     */
    fun onJsMethodDetermined(listener: (Boolean) -> Unit, s: String?) {
        Logger.log("WebViewActivity", "determineWhetherJSMethodIsDefined result:$s")
        listener(!s.isNullOrEmpty() && s == "true")
    }
}
