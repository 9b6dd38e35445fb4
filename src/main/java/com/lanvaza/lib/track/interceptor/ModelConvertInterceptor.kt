package com.lanvaza.lib.track.interceptor

import app.kvstore.LogCache
import track.InterceptorChain
import track.TrackEvent
import track.TrackEventBatch
import com.lanvaza.lib.track.Interceptor
import com.lanvaza.lib.track.TrackModel

/**
 * Wraps a single event into a batch holding its typed cache key and model.
 */
class ModelConvertInterceptor : Interceptor<TrackEvent<TrackModel>>() {

    override fun intercept(
        tag: String,
        message: TrackEvent<TrackModel>,
        chain: InterceptorChain
    ) {
        // The key is typed to TrackModel here, so every batch sent on, whether it holds one event
        // or many, carries keys of the same form.
        chain.proceed(
            tag,
            TrackEventBatch(listOf(LogCache.buildTypedKey(message.key, TrackModel::class.java)), listOf(message.value)),
        )
    }
}
