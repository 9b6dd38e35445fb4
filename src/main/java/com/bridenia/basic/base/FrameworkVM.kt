/*
 * Wraps view-model network calls in coroutines, with a time limit on each attempt and a bounded
 * number of attempts. launchUIRequest checks connectivity, runs requestWithRetry on the IO
 * dispatcher, and reports to onNext or onError, with loading and completion callbacks around the
 * call. launchBackGround does the same without UI callbacks. unwrapResponse throws on a failed
 * BaseResponse, so requestWithRetry retries that failure like any other exception.
 * ExceptionHandler handles anything that escapes the launched coroutine, such as an exception
 * thrown by onNext.
 */
package com.bridenia.basic.base

import android.accounts.NetworkErrorException
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.viewModelScope
import app.deviceinfo.DeviceInfoUtil
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import res.R

open class FrameworkVM(private val application: Application) : AndroidViewModel(application),
    DefaultLifecycleObserver {
    private val deviceInfoUtil by lazy {
        DeviceInfoUtil(application)
    }

    /**
     * Also used as the toast text when an exception's message is blank.
     */
    private val errorNetwork by lazy {
        application.resources.getString(R.string.str_error_network)
    }

    fun <T> launchUIRequest(
        tryBlock: suspend CoroutineScope.() -> BaseResponse<T>,
        onNext: (T?) -> Unit,
        onError: ((t: Throwable?) -> Unit)?,
        onComplete: (() -> Unit)?,
        showLoading: ((state: Boolean) -> Unit)?,
        onShowToast: ((message: String) -> Unit)?,
        maxRetries: Int
    ) {
        // 检查网络可用性
        if (!deviceInfoUtil.isNetworkAvailable()) {
            // When offline, only onError is called: loading is never shown and onComplete never
            // runs.
            onError?.invoke(NetworkErrorException(errorNetwork))
            return
        }

        val exHandler = ExceptionHandler(
            onError,
            onComplete,
            showLoading,
            onShowToast,
            this
        )

        viewModelScope.launch(exHandler) {
            showLoading?.invoke(true)
            var lastException: Throwable? = null
            var succeeded = false

            // The defaults apply here: 30000 ms per attempt and 1000 ms between attempts.
            // succeeded reflects the last response seen and lastException the last failure, so
            // with maxRetries 0 no attempt runs and onError receives null.
            val result = withContext(Dispatchers.IO) {
                requestWithRetry(
                    tryBlock = { tryBlock().also { succeeded = it.isSuccess } },
                    onError = { lastException = it },
                    maxRetries = maxRetries
                )
            }

            // A successful response goes to onNext even when its result is null.
            if (succeeded) {
                onNext(result)
            } else {
                onError?.invoke(lastException)
            }

            showLoading?.invoke(false)
            onComplete?.invoke()
        }
    }

    /**
     * 可以后台运行请求
     */
    fun <T> launchBackGround(
        tryBlock: suspend CoroutineScope.() -> BaseResponse<T>,
        onNext: (T?) -> Unit,
        onError: ((t: Throwable) -> Unit)? = null,
        timeoutMillis: Long = 10000,
        retryDelayMillis: Long = 1000,
        maxRetries: Int = 1
    ) = viewModelScope.launch(Dispatchers.IO) {
        // onNext runs even after every attempt fails, and then receives null.
        val result = requestWithRetry(tryBlock, onError, timeoutMillis, retryDelayMillis, maxRetries)
        onNext.invoke(result)
    }

    class ExceptionHandler(
        private val onError: ((t: Throwable?) -> Unit)?,
        private val onComplete: (() -> Unit)?,
        private val showLoading: ((state: Boolean) -> Unit)?,
        private val onShowToast: ((message: String) -> Unit)?,
        private val vm: FrameworkVM
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * The order is onError, then onComplete, then hiding the loading state, then the toast
         * with the exception message or errorNetwork.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError?.invoke(exception)
            onComplete?.invoke()
            showLoading?.invoke(false)
            onShowToast?.let {
                val message = exception.message ?: ""
                it.invoke(if (message.isBlank()) vm.errorNetwork else message)
            }
        }
    }

    private fun <T> unwrapResponse(response: BaseResponse<T>): T? {
        return if (response.isSuccess) {
            // A successful response may still carry a null result, which callers receive as is.
            response.result
        } else {
            // Throwing here makes a failed response count as a failed attempt in requestWithRetry.
            throw BaseException(response.msg, response.code)
        }
    }

    private suspend fun <T> requestWithRetry(
        tryBlock: suspend CoroutineScope.() -> BaseResponse<T>,
        onError: ((t: Throwable) -> Unit)? = null,
        timeoutMillis: Long = 30000,
        retryDelayMillis: Long = 1000,
        maxRetries: Int = 1
    ): T? {
        var result: T? = null
        var currentRetry = 0
        var currentDelay = retryDelayMillis

        // maxRetries counts total attempts, not extra ones. With 3 and every attempt failing,
        // onError fires three times, two waits of retryDelayMillis are made, and null is returned.
        while (currentRetry < maxRetries) {
            try {
                // 超时时间由参数控制
                result = withTimeout(timeoutMillis) {
                    unwrapResponse(tryBlock())
                }
                return result
            } catch (e: Exception) {
                e.printStackTrace()
                onError?.invoke(e)

                currentRetry++
                if (currentRetry < maxRetries) {
                    delay(retryDelayMillis)  // 使用参数化重试延迟
                    currentDelay *= 2
                }
            }
        }
        return result
    }

}
