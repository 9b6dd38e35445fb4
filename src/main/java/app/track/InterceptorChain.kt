/*
 * Passes a tag and a message along a list of interceptors; each one gets the next link, and the
 * run goes on only if it calls proceed.
 */
package app.track

import android.util.Log
import com.lanvaza.lib.track.Interceptor

class InterceptorChain(
    private val interceptors: List<Interceptor<*>>,
    private val index: Int = 0
) {
    fun proceed(tag: String, message: Any) {
        val chain = InterceptorChain(interceptors, index + 1)
        try {
            @Suppress("UNCHECKED_CAST")
            val interceptor = interceptors.getOrNull(index) as? Interceptor<Any>
            interceptor?.intercept(tag, message, chain)
        } catch (e: Exception) {
            Log.d("Interceptor", "Chain.proceed[tag, message]: e=$e index=$index")
        }
    }
}
