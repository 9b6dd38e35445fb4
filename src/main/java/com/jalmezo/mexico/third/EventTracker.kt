/*
 * Sends analytics events along two paths. trackEvent logs a name and a string map to AppsFlyer and
 * Firebase, and to Facebook when asked, adding UserID when UserSession.hasAppChannel() is true.
 * The typed helpers tag a mutable parameter map with eventType and pass it through
 * normalizeEventParams before handing it to EventManagerUtils. The Realtime variants and
 * trackPageView go through trackEventInternal to trackCustomizeEventNow; the others go through
 * dispatchEvent to trackCustomizeEvent. A non-null map passed by a caller is changed in place, so
 * its keys differ after the call.
 */
package com.jalmezo.mexico.third

import analytics.bridge.EventManagerUtils
import bundle.BundleFactory
import com.appsflyer.AppsFlyerLib
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.base.MexApplication
import com.jalmezo.mexico.util.UserSession

/**
 * @desc：埋点类
 */
object EventTracker {
    /**
     * event 事件
     */
    fun trackEvent(
        eventName: String,
        value: Map<String, String>? = null,
        isUploadFacebook: Boolean = false
    ) {
        val map = HashMap<String, Any>()
        //满足条件时添加用户id
        if (UserSession.hasAppChannel()) {
            map["UserID"] = AppSettings.userMid
        }
        // Caller values are added after UserID, so a caller key named UserID replaces the one set
        // above; a null or empty map adds nothing.
        if (!(value.isNullOrEmpty())) {
            map.putAll(value)
        }
        AppsFlyerLib.getInstance().logEvent(
            MexApplication.instance,
            eventName,
            map
        )

        // Facebook and Firebase take a Bundle, so every value is turned into a string with
        // toString; AppsFlyer has already received the raw map.
        val bundle = BundleFactory.create()
        for (entry in map.entries) {
            bundle.putString(entry.key, entry.value.toString())
        }

        // Firebase logs every event, but Facebook logs one only when isUploadFacebook is true, and
        // that defaults to false.
        if (isUploadFacebook) {
            AppEventsLogger.newLogger(MexApplication.instance)
                .logEvent(eventName, bundle)
        }
        FirebaseAnalytics.getInstance(MexApplication.instance)
            .logEvent(eventName, bundle)
    }

    /**
     * 上报输入框事件
     * @param eventName
     * @param detail
     * @param trackParams   追加的埋点字段
     */
    fun trackTextBoxEvent(
        eventName: String,
        detail: String,
        trackParams: MutableMap<String, Any>?
    ) = run {
        // A null trackParams gets a fresh map; otherwise the caller's own map gets eventType set,
        // replacing any value it already held.
        val params = trackParams ?: mutableMapOf()
        params["eventType"] = "textbox"
        dispatchEvent(
            eventName,
            params,
            eventDetail = detail
        )
    }

    fun trackButtonEvent(
        eventName: String,
        detail: String,
        trackParams: MutableMap<String, Any>? = null
    ) {
        val params = trackParams ?: mutableMapOf()
        params["eventType"] = "button"
        dispatchEvent(
            eventName,
            params,
            eventDetail = detail
        )
    }


    fun trackStatusEvent(
        eventName: String,
        detail: String,
        trackParams: MutableMap<String, Any>? = null
    ) {
        val params = trackParams ?: mutableMapOf()
        params["eventType"] = "status"
        dispatchEvent(
            eventName,
            params,
            eventDetail = detail
        )
    }
    /**
     * 记录状态信息
     * @param eventName
     * @param detail
     * @param trackParams   追加的埋点字段
     */
    fun trackStatusEventRealtime(
        eventName: String,
        detail: String,
        trackParams: MutableMap<String, Any>? = null
    ) = run {
        val params = trackParams ?: mutableMapOf()
        params["eventType"] = "status"
        trackEventInternal(
            eventName,
            params,
            eventDetail = detail
        )
    }

    fun trackPageView(eventName: String, trackParams: MutableMap<String, Any>? = null) {
        val params = trackParams ?: mutableMapOf()
        params["eventType"] = "pageview"
        trackEventInternal(eventName, params)
    }

    /**
     * Used by the Realtime helpers and trackPageView: it normalizes the map, then sends it with
     * trackCustomizeEventNow, passing eventDetail separately from the map.
     */
    internal fun trackEventInternal(
        eventName: String,
        eventParams: MutableMap<String, Any>,
        eventDetail: String = ""
    ) {
        normalizeEventParams(eventName, eventParams, eventDetail)
        EventManagerUtils.trackCustomizeEventNow(eventName, eventParams, eventDetail)
    }

    /**
     * Renames startTime to start_time and endTime to end_time, and fills biz_id with
     * AppSettings.sessionToken. Example: {startTime=5, biz_id=x} becomes {start_time=5, biz_id=x},
     * while {} becomes {biz_id=sessionToken}. Only eventParams is read or changed.
     */
    fun normalizeEventParams(
        eventName: String,
        eventParams: MutableMap<String, Any>,
        eventDetail: String = "",
        isRealTime: Boolean = true
    ) {
        if (eventParams.containsKey("startTime")) {
            // containsKey was just checked and the map's values are non-null, so !! finds a value.
            // The copy runs before the remove, and any existing start_time is overwritten.
            eventParams["start_time"] = eventParams["startTime"]!!
            eventParams.remove("startTime")
        }
        if (eventParams.containsKey("endTime")) {
            eventParams["end_time"] = eventParams["endTime"]!!
            eventParams.remove("endTime")
        }
        // biz_id is only a default: a value the caller supplied is kept.
        if (!eventParams.containsKey("biz_id")) {
            eventParams["biz_id"] = AppSettings.sessionToken
        }
    }


    /**
     * 上报输入框事件
     * @param eventName
     * @param trackParams
     */
    fun trackTextBoxEventRealtime(
        eventName: String,
        detail: String,
        trackParams: MutableMap<String, Any>? = null
    ) {
        val params = trackParams ?: mutableMapOf()
        params["eventType"] = "textbox"
        trackEventInternal(
            eventName,
            params,
            eventDetail = detail
        )
    }

    /**
     * 上报按钮事件
     * @param eventName
     * @param trackParams
     */
    fun trackButtonEventRealtime(
        eventName: String,
        detail: String,
        trackParams: MutableMap<String, Any>? = null
    ) = run {
        val params = trackParams ?: mutableMapOf()
        params["eventType"] = "button"
        trackEventInternal(
            eventName,
            params,
            eventDetail = detail
        )
    }


    /**
     * Used by the non-Realtime helpers and trackPageViewEvent. None of them pass isRealTime, so it
     * is true on every call shown here.
     */
    internal fun dispatchEvent(
        eventName: String,
        eventParams: MutableMap<String, Any>,
        eventDetail: String = "",
        isRealTime: Boolean = true
    ) {
        normalizeEventParams(eventName, eventParams, eventDetail)
        EventManagerUtils.trackCustomizeEvent(eventName, eventParams, eventDetail, isRealTime)
    }

    /**
     * Unlike trackPageView, this routes through dispatchEvent. trackParams has no default, so
     * callers must pass it, possibly as null.
     */
    fun trackPageViewEvent(eventName: String, trackParams: MutableMap<String, Any>?) {
        val params = trackParams ?: mutableMapOf()
        params["eventType"] = "pageview"
        dispatchEvent(eventName, params)
    }
}
