/*
 * Base for one tracking chain step; isLoggable defaults to accepting every message.
 */
package com.lanvaza.lib.track

import app.track.InterceptorChain

abstract class Interceptor<T> {

    var isLoggable: (T) -> Boolean = { true }

    abstract fun intercept(tag: String, message: T, chain: InterceptorChain)

}
