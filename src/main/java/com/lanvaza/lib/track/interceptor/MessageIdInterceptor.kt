/*
 * Wraps every incoming message in a TrackEvent carrying a fresh random UUID string as its id
 * before passing it down the chain.
 */
package com.lanvaza.lib.track.interceptor

import app.track.InterceptorChain
import app.track.TrackEvent
import com.lanvaza.lib.track.Interceptor
import java.util.UUID

/**
 * 消息id拦截器，
 *
 * 用于生成消息id，
 * 唯一标识一个事件；
 */
internal class MessageIdInterceptor : Interceptor<Any>() {

    override fun intercept(tag: String, message: Any, chain: InterceptorChain) {
        val messageId = UUID.randomUUID().toString()
        chain.proceed(tag, TrackEvent(messageId, message))
    }
}
