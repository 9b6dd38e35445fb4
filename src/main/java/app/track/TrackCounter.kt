/*
 * Keeps two running totals, one of tracked events and one of reported events, starting from values
 * saved in SpCache and writing each new total back after every change. Each add and its write-back
 * run inside one lock on the object, so the stored value follows the order of updates, while the
 * getters read the atomic value without taking the lock.
 */
package app.track

import android.util.Log
import app.kvstore.SpCache
import com.lanvaza.lib.track.TrackKit
import java.util.concurrent.atomic.AtomicInteger

object TrackCounter {
    private val trackCount = AtomicInteger(0)
    private val reportCount = AtomicInteger(0)

    init {
        // This runs once, when the object is first used, so totals from earlier runs carry over.
        trackCount.set(SpCache.getInt("track_total_count", 0))
        reportCount.set(SpCache.getInt("track_report_count", 0))
    }

    fun getTrackCount(): Int {
        return trackCount.get()
    }

    fun addTrackCount(count: Int) {
        synchronized(this) {
            // A negative count lowers the total; for example, a total of 5 followed by
            // addTrackCount(3) stores 8.
            trackCount.addAndGet(count)
            SpCache.putInt("track_total_count", getTrackCount())
            if (TrackKit.isDebug) {
                Log.e("trackEvent", "$count --(trackCount: ${getTrackCount()} ${Thread.currentThread()}")
            }
        }
    }

    fun addReportCount(count: Int) {
        synchronized(this) {
            reportCount.addAndGet(count)
            SpCache.putInt("track_report_count", getReportCount())
            if (TrackKit.isDebug) {
                Log.e("trackEvent", "$count --(reportCount: ${getReportCount()} ${Thread.currentThread()}")
            }
        }
    }

    fun getReportCount(): Int {
        return reportCount.get()
    }

    fun incrementTrackCount() {
        synchronized(this) {
            trackCount.incrementAndGet()
            SpCache.putInt("track_total_count", getTrackCount())
            if (TrackKit.isDebug) {
                Log.e("trackEvent", "+1 --(trackCount: ${getTrackCount()} ${Thread.currentThread()}")
            }
        }
    }
}
