package com.lanvaza.lib.track.interceptor

import app.track.InterceptorChain
import app.track.TrackCounter
import app.track.TrackDispatcher
import com.lanvaza.lib.track.Interceptor
import com.lanvaza.lib.track.TrackKit
import com.lanvaza.lib.track.upload.NetRequestHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.launch

/**
 * An interceptor using Channel for flow control during message processing.
 * @property scope Coroutine scope for asynchronous operations
 * @property eventChannel Channel for buffering events
 */
class FlowInterceptor : Interceptor<Any>() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * The buffer holds batchSize events. When it is full, send suspends the calling coroutine and
     * does not drop the event.
     */
    private val eventChannel = Channel<Event>(TrackKit.batchSize)

    /**
     * Internal event structure for channel-based processing
     * @property tag Event classification identifier
     * @property message Data payload to process
     * @property chain Processing chain for continuation
     */
    data class Event(val tag: String, val message: Any, val chain: InterceptorChain)

    init {
        // A single consumer handles events one at a time in the order they were queued. A failing
        // proceed is caught so it does not end the loop.
        scope.launch(TrackDispatcher.get()) {
            eventChannel.consumeEach { event ->
                try {
                    event.chain.proceed(event.tag, event.message)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Processes events through channel buffer to control throughput:
     * 1. Coroutine-driven event processing
     * 2. Built-in backpressure management
     * 3. Events other than network connection events are counted
     * @param tag Categorization tag for the event
     * @param message The event payload to process
     * @param chain Continuation chain for request processing
     */
    override fun intercept(tag: String, message: Any, chain: InterceptorChain) {
        // Connection events are not counted, since they only trigger a flush.
        if (tag != "network_connection") {
            TrackCounter.incrementTrackCount()
        }
        // Each call gets its own send coroutine, so intercept never blocks. Because of that, two
        // sends made close together are not guaranteed to arrive in call order.
        scope.launch(NetRequestHelper.getDispatcher()) {
            eventChannel.send(Event(tag, message, chain))
        }
    }
}
