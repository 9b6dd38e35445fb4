/*
 * Holds one tracking event and its app and client context as a mutable, Parcelable data class, so
 * it can pass between Android components.
 */
package com.lanvaza.lib.track

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class TrackModel(
        var eventName: String,              // 事件名称
        var eventDetail: String? = null,    // 事件详情
        var appName: String? = null,          // app名称
        var appVersion: String? = null,      // app版本
        var packageName: String? = null,          // 包名
        var terminal: String = "Android",  // 默认为Android
        var sdkVersion: String? = null,    // SDK版本
        var clientId: String? = null,
        var fpid: String? = null,
        var eventTime: Long = System.currentTimeMillis(),  // 事件的时间
        var eventType: String? = null,    // 事件类型
        var eventPage: String? = null,        // 事件发生所在的页面
        var eventBelong: String? = null,        // 事件属于谁
        var eventSource: String? = null,        // 事件来源
        var eventValue: MutableMap<String, @RawValue Any?>? = null,  // 可自定义事件参数
) : Parcelable
