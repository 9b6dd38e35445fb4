/*
 * Compresses a picked image into a timestamped JPEG under the app cache and reports the file path
 * through a callback. handlePickImage runs the work on the RxJava io scheduler and keeps at most
 * one job pending by clearing earlier ones. clearPending lets the owner drop that job.
 */
package com.jalmezo.mexico

import android.net.Uri
import com.jalmezo.mexico.base.BaseLoanActivity
import com.jalmezo.mexico.third.FirebaseCommonUtil
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.logging.compressImageFromUri
import logging.Logger

class PickImagePresent(private val activity: BaseLoanActivity<*>) {
    companion object { }
    private val compositeDisposable: CompositeDisposable by lazy {
        CompositeDisposable()
    }

    private val fileDir by lazy {
        "${activity.cacheDir}/${AppKeyProvider.appKey}/photos/pick/"
    }


    fun handlePickImage(uri: Uri, result: (filePath: String?) -> Unit) {
        // Clearing first disposes an earlier pick that is still pending, so its callback may never
        // fire.
        compositeDisposable.clear()
        val disposable = Flowable.just("compress_pick_picture").observeOn(Schedulers.io())
            .subscribe {
                Logger.debug("PickImagePresent", "handlePickImage subscribe start...")
                try {
                    // A millisecond timestamp names the file, so each pick writes a new file
                    // rather than overwriting an earlier one.
                    val path = fileDir + "${System.currentTimeMillis()}.jpg"
                    // The callback runs on an io thread, not the main thread, and receives null on
                    // failure.
                    result.invoke(compressImageFromUri(activity, uri, path))
                } catch (e: Exception) {
                    FirebaseCommonUtil.recordError(e, "handlePickImage exception...")
                    Logger.error("PickImagePresent", "handlePickImage has exception...")
                    result.invoke(null)
                }
            }
        compositeDisposable.add(disposable)
    }


    fun clearPending() {
        compositeDisposable.clear()
    }
}
