/*
 * Adds a click listener that drops clicks arriving within interval ms (default 1200) of the last
 * accepted one.
 */
package com.jalmezo.mexico.util

import android.os.SystemClock
import android.view.View
import logging.Logger

fun View.setOnSingleClickListener(interval: Long = 1200, action: (() -> Unit)){
    setOnClickListener(object : View.OnClickListener {

        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = SystemClock.elapsedRealtime()
            if (currentTime - lastClickTime < interval) {
                Logger.info("ViewClickListener", "the time interval is too short.....")
                return
            }
            action.invoke()
            // Taken after action returns, so the interval counts from the end of a slow action.
            // Each listener keeps its own time.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}
