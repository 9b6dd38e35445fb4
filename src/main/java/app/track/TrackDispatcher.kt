/*
 * Shares one dispatcher on a single named thread, so coroutines using it run one at a time.
 */
package app.track

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.newSingleThreadContext

object TrackDispatcher {

    // 创建一个单线程调度器
    private val dispatcher: ExecutorCoroutineDispatcher = newSingleThreadContext("SingleTrackThreadPool")

    @JvmStatic
    fun get(): ExecutorCoroutineDispatcher {
        return dispatcher
    }
}
