/*
 * Runs network calls as coroutines on a fixed thread pool inside a shared supervisor scope,
 * retrying failed attempts with a doubling delay. launchNet starts the job, requestWithRetry
 * bounds each attempt with a timeout, and unwrapResult throws on a non-success response so that it
 * counts as a failure.
 */
package com.lanvaza.lib.track.upload

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.newFixedThreadPoolContext
import kotlinx.coroutines.withTimeout

object NetRequestHelper {
    //2N 可供调度的线程 N=cpu数
    val threadCount = Runtime.getRuntime().availableProcessors() * 2
    /**
     * launchNet passes this pool to launch, so it replaces the scope's IO dispatcher.
     */
    private val dispatcher = newFixedThreadPoolContext(threadCount, "CoroutinesThreadPool")
    /**
     * SupervisorJob keeps one failed launch from cancelling the others.
     */
    private val scope = lazy { CoroutineScope(SupervisorJob() + Dispatchers.IO) }

    fun getScope(): CoroutineScope {
        return scope.value
    }

    fun getDispatcher(): ExecutorCoroutineDispatcher {
        return dispatcher
    }

    fun <T> launchNet(
        tryBlock: suspend CoroutineScope.() -> BaseResponse<T>,
        block: suspend (T?) -> Unit,
        errorHandler: ((Exception) -> Unit)? = null,
        timeoutMillis: Long = 10000L,
        retryDelayMillis: Long = 1000L,
        maxRetries: Int = 1
    ): Job {
        return getScope().launch(getDispatcher()) {
            val result =
                requestWithRetry(tryBlock, errorHandler, timeoutMillis, retryDelayMillis, maxRetries)
            // The result is null once all attempts have failed.
            block(result)
        }
    }

    suspend fun <T> requestWithRetry(
        tryBlock: suspend CoroutineScope.() -> BaseResponse<T>,
        errorHandler: ((Exception) -> Unit)?,
        timeoutMillis: Long,
        retryDelayMillis: Long,
        maxRetries: Int
    ): T? {
        // The wait before each further attempt doubles
        var currentDelay = retryDelayMillis
        repeat(maxRetries) {
            try {
                // A timeout throws an Exception too, so it counts as a failed attempt.
                return withTimeout(timeoutMillis) { unwrapResult(tryBlock()) }
            } catch (e: Exception) {
                e.printStackTrace()
                errorHandler?.invoke(e)
                // With maxRetries=3 and a 1000 ms delay, the code waits 1000 ms and then 2000 ms
                // before returning null.
                if (it >= maxRetries - 1) {
                    return null
                }
                delay(currentDelay)
                currentDelay *= 2
            }
        }
        // Reached only when maxRetries is zero or less.
        return null
    }

    fun <T> unwrapResult(response: BaseResponse<T>): T? {
        if (response.isSuccess) {
            return response.result
        } else {
            throw Exception("response.code=${response.code} msg:${response.msg}")
        }
    }
}
