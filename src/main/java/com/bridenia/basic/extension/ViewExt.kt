/*
 * Debounces clicks per view by keeping the time of the last accepted click in a weak map. It uses
 * elapsed real time, so changes to the wall clock do not affect the interval.
 */
package com.bridenia.basic.extension

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

/**
 * Last accepted click time per view; weak keys, so views that are gone drop out by themselves.
 */
private val lastClickTimes = WeakHashMap<View, Long>()

/**
 * True when this view was last clicked less than intervalMillis ago. A click that is not fast is
 * recorded as the new last click, so with 1000 ms taps at 0, 400 and 1200 ms give false, true,
 * false.
 */
fun View.isFastClick(intervalMillis: Long): Boolean {
    val now = SystemClock.elapsedRealtime()
    val last = lastClickTimes[this]
    if (last != null && now - last < intervalMillis) {
        return true
    }
    lastClickTimes[this] = now
    return false
}
