package com.lanvaza.lib.track.interceptor

import app.kvstore.LogCache
import app.track.InterceptorChain
import app.track.TrackEvent
import app.track.TrackEventBatch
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
            TrackEventBatch(listOf(LogCache.buildTypedKey(message.id, TrackModel::class.java)), listOf(message.data)),
        )
    }
}
