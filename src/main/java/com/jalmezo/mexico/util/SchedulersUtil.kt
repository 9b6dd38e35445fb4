/*
 * Supplies RxJava FlowableTransformers to apply with compose. Both transformers subscribe on the
 * io scheduler and deliver on the Android main thread. The progress variant also shows a
 * BaseActivity's loading view when the flow is subscribed and hides it when the flow ends.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseActivity
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SchedulersUtil {
    /**
     * Use with compose so that upstream work runs on io and downstream subscribers receive items
     * on the main thread.
     */
    fun <T> ioMainTransformer(): FlowableTransformer<T, T> {
        return FlowableTransformer { flowable ->
            subscribeIoMain(flowable)
        }
    }

    private fun <T> subscribeIoMain(upstream: Flowable<T>): Flowable<T> {
        return upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun <T> progressTransformer(baseView: BaseActivity): FlowableTransformer<T, T> {
        return FlowableTransformer { upstream ->
            applyProgress(baseView, upstream)
        }
    }

    private fun <T> applyProgress(baseView: BaseActivity, upstream: Flowable<T>): Flowable<T> {
        return progressFlow(baseView, upstream)
    }

    // Runs on io, delivers on main and shows the loading view while the flow is active
    private fun <T> progressFlow(baseView: BaseActivity, upstream: Flowable<T>): Flowable<T> {
        // doOnSubscribe sits after observeOn but subscription happens on io, so showLoading may be
        // called off the main thread. doFinally hides the view on completion, error or cancel.
        return upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { baseView.showLoading() }
            .doFinally { hideProgress(baseView) }
    }

    private fun hideProgress(baseView: BaseActivity) {
        baseView.hideLoading()
    }
}
