/*
 * Wraps launchUIRequest with a shared error policy: each request's failure is logged, then sorted
 * by type before any caller handler sees it. Network errors stop at a toast, server BaseExceptions
 * always reach onError, and other errors reach it only when they carry a message.
 */
package com.jalmezo.mexico.viewModel

import android.accounts.NetworkErrorException
import android.app.Application
import logging.Logger
import com.bridenia.basic.base.BaseException
import com.bridenia.basic.base.BaseResponse
import com.bridenia.basic.base.FrameworkVM
import com.jalmezo.mexico.util.RouteUtil
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.UserSession
import kotlinx.coroutines.CoroutineScope

open class BaseVM(application: Application) : FrameworkVM(application) {


    /**
     * 请求带全局加载框的数据
     */
    fun <T : Any> launchWithLoading(
        tryBlock: suspend CoroutineScope.() -> BaseResponse<T>,
        onNext: (t: T) -> Unit,
        onError: ((BaseException) -> Unit)? = null,
        onComplete: (() -> Unit)? = null,
        showLoading: ((Boolean) -> Unit)? = null,
        onShowToast: ((String) -> Unit)? = null,
        maxRetries: Int = 1,
    ) {
        // A null result never reaches onNext; the remaining callbacks and maxRetries are passed on
        // unchanged.
        launchUIRequest(tryBlock, { it?.let(onNext) }, onError = { e ->
            Logger.error("system-err","launchWithLoading--${e?.message}")
            when (e) {
                is NetworkErrorException -> { //网络异常
                    ToastUtil.showToast(e.message)
                }
                is BaseException -> {
                    // For code 10006 the stored user data is cleared and the login route opened,
                    // and onError still runs afterwards.
                    if(e.code == "10006") {
                        UserSession.clearUserData()
                        RouteUtil.goLogin()
                    }

                    onError?.invoke(e)
                }
                else -> {
                    // A missing or blank message ends here silently; otherwise the error is
                    // rewrapped as a BaseException built from the message and an empty string.
                    if(e?.message.isNullOrBlank()) return@launchUIRequest
                    onError?.invoke(BaseException(e?.message?:"", ""))
                }
            }
        }, onComplete, showLoading, onShowToast, maxRetries)
    }
}
