/*
 * Caches each event's payload in LogCache keyed by its message id, then forwards the event
 * unchanged; network_connection events skip the cache.
 */
package com.lanvaza.lib.track.interceptor

import app.kvstore.LogCache
import app.track.InterceptorChain
import app.track.TrackEvent
import com.lanvaza.lib.track.Interceptor
import com.lanvaza.lib.track.TrackModel

/**
 * 数据拦截器
 *
 * 用于将原始数据存入数据库
 */
internal class DatabaseInterceptor : Interceptor<TrackEvent<TrackModel>>() {

    override fun intercept(tag: String, message: TrackEvent<TrackModel>, chain: InterceptorChain) {

        if (tag != "network_connection") {
            // 将原始数据存入数据库
            LogCache.putParcelable(message.id, message.data)
        }

        // Proceeds for every tag, stored or not.
        chain.proceed(tag, message)
    }
}
