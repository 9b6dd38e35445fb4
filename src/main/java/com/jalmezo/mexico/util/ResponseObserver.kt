/*
 * Turns an RxJava stream of BaseResponse wrappers into two subclass callbacks: onSuccess with the
 * unwrapped result, and onFailure with a BaseException. Server-side rejections arrive through
 * onNext and transport errors through onError, and both end in onFailure. onStart checks
 * connectivity on subscription and, when offline, reports a network error and disposes.
 */
package com.jalmezo.mexico.util

import android.accounts.NetworkErrorException
import com.bridenia.basic.base.BaseException
import com.bridenia.basic.base.BaseResponse
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.base.MexApplication
import app.deviceinfo.DeviceInfoUtil
import io.reactivex.subscribers.DisposableSubscriber
import java.net.SocketTimeoutException

abstract class ResponseObserver<T> : DisposableSubscriber<BaseResponse<out T>>() {

    val deviceInfoUtil by lazy {
        DeviceInfoUtil(MexApplication.instance)
    }
    val errorNetwork by lazy {
        MexApplication.instance.resources?.getString(R.string.str_error_network)
    }

    abstract fun onSuccess(t: T)

    abstract fun onFailure(e: BaseException)

    override fun onNext(t: BaseResponse<out T>) {
        t.let {
            if (it.isSuccess) {
                // A successful response with a null result calls neither callback.
                it.result?.let { data ->
                    onSuccess(data)
                }
            } else {
                if (!it.msg.isNullOrEmpty()) {
                    onFailure(BaseException(it.msg ?: "", it.code ?: ""))
                } else {
                    onFailure(BaseException("", it.code ?: ""))
                }
                // code 10006: clear the saved user data and go to login
                if (it.code == "10006") {
                    UserSession.clearUserData()
                    RouteUtil.goLogin()
                }
            }
        }
    }

    override fun onError(e: Throwable) {
        // Only a NetworkErrorException, including the one raised offline in onStart, shows a
        // toast; any other error reaches onFailure silently, with its message and an empty code.
        when (e) {
            is NetworkErrorException -> {
                ToastUtil.showToast(e.message)
                onFailure(BaseException(e.message ?: "", ""))
            }
            is SocketTimeoutException -> {
                onFailure(BaseException(e.message ?: "", ""))
            }
            else -> {
                onFailure(BaseException(e.message ?: "", ""))
            }
        }
        e.printStackTrace()
        onComplete()
    }

    override fun onComplete() {
    }

    override fun onStart() {
        super.onStart()
        if (!deviceInfoUtil.isNetworkAvailable()) {
            onError(NetworkErrorException(errorNetwork))
            dispose()
        }
    }
}
