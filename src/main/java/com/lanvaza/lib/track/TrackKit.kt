/*
 * Central entry for event tracking: holds two interceptor lists, each wrapped by an
 * InterceptorChain, plus shared settings such as batch size, retry count, user id and common
 * parameters. trackEvent passes an event through the ordinary chain and trackRealEvent through the
 * real chain. On first use, each fills its list with default interceptors if it is empty. Setting
 * application, directly or via init, records whether the network is already down and registers
 * NetworkCallbackImpl, which keeps networkOffline current.
 */
package com.lanvaza.lib.track

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import network.NetworkChecker
import app.track.InterceptorChain
import app.track.TrackCounter
import com.lanvaza.lib.track.interceptor.BatchInterceptor
import com.lanvaza.lib.track.interceptor.DatabaseInterceptor
import com.lanvaza.lib.track.interceptor.FlowInterceptor
import com.lanvaza.lib.track.interceptor.MessageIdInterceptor
import com.lanvaza.lib.track.interceptor.ModelConvertInterceptor
import com.lanvaza.lib.track.interceptor.UploadInterceptor
import java.util.concurrent.ConcurrentHashMap

object TrackKit {

    // Setting the application also registers the network callback
    var application: Application? = null
        set(value) {
            field = value
            value?.let { app ->
                val request = NetworkRequest.Builder().build()

                if (!NetworkChecker.isNetworkAvailable(app)) {
                    // Marking offline at start means the first onAvailable callback emits a
                    // network_connection event.
                    networkOffline = true
                }
                (app.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)
                    ?.registerNetworkCallback(request, networkCallbackImpl)
            }
        }

    internal val interceptors = mutableListOf<Interceptor<*>>()

    internal val realInterceptors = mutableListOf<Interceptor<*>>()

    internal val interceptorChain = InterceptorChain(interceptors)

    internal val realInterceptorChain = InterceptorChain(realInterceptors)

    var isDebug = false

    var batchSize = 50

    var queueSize = 20

    /**
     * Set by NetworkCallbackImpl; while true, the next onAvailable tracks network_connection and
     * clears it.
     */
    internal var networkOffline = false

    private val networkCallbackImpl by lazy { NetworkCallbackImpl() }

    var uploadInterval = 1L

    var retryCount = 3

    var userId: String? = null

    var channel: String? = null

    var staticKey: String? = null

    /**
     * Takes the application the kit works in; setting it registers the network callback.
     */
    fun init(app: Application) {
        application = app
    }

    internal val commonParams by lazy { ConcurrentHashMap<String, Any>() }

    /**
     * Inserts at index, the end by default; an index outside 0..size makes add throw. The given
     * filter replaces any isLoggable the interceptor already had.
     */
    fun <T> addInterceptor(
        interceptor: Interceptor<T>,
        index: Int = interceptors.size,
        isLoggable: (T) -> Boolean = { true }
    ) {
        interceptor.isLoggable = isLoggable
        interceptors.add(index, interceptor)
    }

    fun <T> addRealInterceptor(
        interceptor: Interceptor<T>,
        index: Int = realInterceptors.size,
        isLoggable: (T) -> Boolean = { true }
    ) {
        interceptor.isLoggable = isLoggable
        realInterceptors.add(index, interceptor)
    }

    /**
     * Fills the real list in this order: message id, database, model conversion, upload.
     */
    fun addDefaultInterceptors() {
        addRealInterceptor(MessageIdInterceptor())
        addRealInterceptor(DatabaseInterceptor())
        addRealInterceptor(ModelConvertInterceptor())
        addRealInterceptor(UploadInterceptor())
    }

    /**
     * Fills the ordinary list in this order: flow, message id, database, batch, upload.
     */
    fun addDefaultRealInterceptors() {
        addInterceptor(FlowInterceptor())
        addInterceptor(MessageIdInterceptor())
        addInterceptor(DatabaseInterceptor())
        addInterceptor(BatchInterceptor())
        addInterceptor(UploadInterceptor())
    }

    fun trackEvent(tag: String, event: TrackModel) {
        // Defaults are added only when the list is empty, so registering any interceptor
        // beforehand skips all of them.
        if (interceptors.size < 1) {
            addDefaultRealInterceptors()
        }
        interceptorChain.proceed(tag, event)
    }

    fun trackRealEvent(tag: String, event: TrackModel) {
        if (realInterceptors.size < 1) {
            addDefaultInterceptors()
        }

        // Only events on the real chain are counted here.
        TrackCounter.incrementTrackCount()
        realInterceptorChain.proceed(tag, event)
    }

    /**
     * A later call with the same key overwrites the earlier value; the concurrent map allows calls
     * from several threads.
     */
    fun putCommonParam(key: String, value: Any) {
        commonParams[key] = value
    }

    internal val getCommonParams
        get() = commonParams
}
