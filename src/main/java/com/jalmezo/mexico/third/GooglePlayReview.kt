/*
 * Shows the Google Play in-app review dialog unless a boolean flag in the commonKeyData SPUtil
 * store says it was already shown. launchGoogleReviewFlow checks that flag and requests
 * ReviewInfo. On success it launches the review flow on the context, and the cast there requires
 * the context to be an Activity. When that launch completes, the flag is set, so every later call
 * returns early. Failures at either step are only logged.
 */
package com.jalmezo.mexico.third

import android.app.Activity
import android.content.Context
import logging.Logger
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import com.jalmezo.mexico.util.SPUtil

/**
 * @desc：谷歌商店应用内评论入口类
 */
class GooglePlayReview(
    private val context: Context
) {
    companion object {
        private const val TAG = "GooglePlayReview"
        /**
         * 是否弹出过评论窗口的key
         */
        private const val KEY_GOOGLE_PLAY_REVIEW_SHOW = "key_google_play_review_show"
    }

    /**
     * 通用本地存储
     */
    private val spUtil by lazy {
        // This uses the same store name as InstallReferrerUtil, which writes CHANNEL; this class
        // reads and writes only KEY_GOOGLE_PLAY_REVIEW_SHOW.
        SPUtil("commonKeyData")
    }


    /**
     * 谷歌商店应用操作对象
     */
    private val reviewManager: ReviewManager by lazy {
        ReviewManagerFactory.create(context)
    }

    /**
     * 发起google应用内评论
     */
    fun launchGoogleReviewFlow() {
        val shown = spUtil.getBoolean(KEY_GOOGLE_PLAY_REVIEW_SHOW, false)
        Logger.info(TAG, "launchGoogleReviewFlow show status: $shown")
        if (shown) {
            return
        }
        // Both listeners are attached, so a failed request runs the else branch of
        // onRequestReviewComplete and also onRequestError.
        reviewManager.requestReviewFlow().addOnCompleteListener {
            onRequestReviewComplete(it)
        }.addOnFailureListener {
            onRequestError(it)
        }
    }

    private fun onRequestError(it: Exception) {
        logRequestError(it)
    }

    private fun onRequestReviewComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result
            val flow = reviewManager.launchReviewFlow(context as Activity, reviewInfo)
            flow.addOnCompleteListener {
                // Inside this lambda, this is the enclosing GooglePlayReview, so
                // markReviewFlowShown writes to this instance's store.
                onReviewFlowComplete(this, it)
            }.addOnFailureListener {
                onReviewFlowError(it)
            }
        } else {
            // There was some problem, log or handle the error code.
            val exception = task.exception ?: return
            // A ReviewException carries a Play error code, logged at info level. Any other
            // exception logs its message as an error, and a null exception logs nothing.
            if (exception is ReviewException) {
                Logger.info(TAG, "task failed error code: ${exception.errorCode}")
            } else {
                Logger.error(TAG, "task failed: ${exception.message}")
            }
        }
    }

    private fun onReviewFlowError(it: Exception) {
        logReviewFlowError(it)
    }

    private fun onReviewFlowComplete(review: GooglePlayReview, it: Task<Void>) {
        markReviewFlowShown(review, it)
    }

    /**
     * The flag is written whenever the launch task completes, whether or not the task succeeded.
     */
    private fun markReviewFlowShown(review: GooglePlayReview, it: Task<Void>) {
        Logger.info(TAG, "flow perform success")
        review.spUtil.putBoolean(KEY_GOOGLE_PLAY_REVIEW_SHOW, true)
    }

    private fun logRequestError(it: Exception) {
        Logger.error(TAG, "Request failed: ${it.message}")
    }

    private fun logReviewFlowError(it: Exception) {
        Logger.error(TAG, "flow perform failed: ${it.message}")
    }
}
