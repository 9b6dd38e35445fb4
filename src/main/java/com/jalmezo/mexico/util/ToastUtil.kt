/*
 * Shows a short Toast using the application instance from any thread, moving to the main looper
 * when needed, and ignores null or blank messages.
 */
package com.jalmezo.mexico.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.jalmezo.mexico.base.MexApplication
import com.jalmezo.mexico.third.FirebaseCommonUtil

object ToastUtil {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun showToast(message: String?) {
        if (message.isNullOrBlank()) {
            return
        }

        // Only failures while showing or posting on the calling thread are caught and sent to
        // Crashlytics. The posted lambda runs later, outside this try.
        val throwable: Throwable? = try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(
                    MexApplication.instance, message,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                mainHandler.post {
                    postToast(message)
                }
            }
            null
        } catch (e: Throwable) {
            e
        }

        if (throwable != null) {
            FirebaseCommonUtil.recordError(throwable,"ToastUtil.show")
        }
    }

    private fun postToast(message: String) {
        showToastNow(message)
    }

    private fun showToastNow(message: String) {
        Toast.makeText(
            MexApplication.instance, message,
            Toast.LENGTH_SHORT
        ).show()
    }
}
