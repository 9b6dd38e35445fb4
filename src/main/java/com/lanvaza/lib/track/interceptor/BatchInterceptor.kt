/*
 * Buffers tracking models in two maps keyed by event id and passes each map downstream as one
 * TrackEventBatch. A map is flushed right away when it reaches TrackKit.queueSize or when its
 * interval since the last flush has passed. Otherwise a delayed coroutine flushes it later. Events
 * tagged "real_time" use a retryCount-second interval. Other tags, apart from
 * "network_connection", use an uploadInterval-minute interval. Models held in LogCache are loaded
 * into the batch map at construction and on each "network_connection" event, which then flushes
 * that map.
 */
package com.lanvaza.lib.track.interceptor

import android.os.SystemClock
import android.util.Log
import app.kvstore.LogCache
import app.track.InterceptorChain
import app.track.TrackDispatcher
import app.track.TrackEvent
import app.track.TrackEventBatch
import com.lanvaza.lib.track.Interceptor
import com.lanvaza.lib.track.TrackKit
import com.lanvaza.lib.track.TrackModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Provides batch processing with memory caching and network status handling
 *
 * @property batchCache Internal cache for storing events during batching period
 */
class BatchInterceptor : Interceptor<TrackEvent<TrackModel>>() {

    /**
     * Each new event of the same kind cancels the pending job and schedules a new one, so only the
     * latest job flushes.
     */
    private var batchFlushJob: Job? = null
    private var realTimeFlushJob: Job? = null
    /**
     * Zero means no flush has happened yet. The time checks then fall back to size alone, and the
     * scheduled delay is the full interval.
     */
    private var lastBatchFlushTime = 0L
    private var lastRealTimeFlushTime = 0L

    private val realTimeCache = mutableMapOf<String, TrackModel>()
    private val batchCache = mutableMapOf<String, TrackModel>()
    private val scope = CoroutineScope(SupervisorJob())
    /**
     * Set after loadCachedModels, so the first "real_time" event moves the loaded models into the
     * real-time map, once.
     */
    private var mergePending: Boolean

    init {
        loadCachedModels()
        mergePending = true
    }

    private fun shouldFlushRealTime(): Boolean {
        // Example: with retryCount 3 and the last flush 2000 ms ago, 2000 < 3000, so the flush is
        // scheduled unless the map already holds queueSize entries.
        return (lastRealTimeFlushTime != 0L && SystemClock.elapsedRealtime() - lastRealTimeFlushTime >= TrackKit.retryCount * 1000L)
            || realTimeCache.size >= TrackKit.queueSize
    }

    private fun scheduleRealTimeFlush(chain: InterceptorChain, tag: String) = scope.launch(
        TrackDispatcher.get()
    ) {
        // Waits only the part of the interval still left; with retryCount 3 and 2000 ms elapsed,
        // the delay is 1000 ms.
        delay(
            if (lastRealTimeFlushTime == 0L) TrackKit.retryCount * 1000L else TrackKit.retryCount * 1000L - (SystemClock.elapsedRealtime() - lastRealTimeFlushTime)
        )
        flushRealTime(chain, tag)
    }

    private fun flushRealTime(chain: InterceptorChain, tag: String) {
        chain.proceed(
            tag,
            TrackEventBatch(realTimeCache.entries.map { LogCache.buildTypedKey(it.key, TrackModel::class.java) }, realTimeCache.entries.map { it.value })
        )
        // Clearing follows proceed, so the chain gets the whole map in one batch; the new
        // timestamp restarts the interval.
        realTimeCache.clear()
        lastRealTimeFlushTime = SystemClock.elapsedRealtime()
    }

    private fun shouldFlushBatch(): Boolean {
        // uploadInterval is in minutes: a value of 5 gives 300000 ms.
        return (lastBatchFlushTime != 0L && SystemClock.elapsedRealtime() - lastBatchFlushTime >= TrackKit.uploadInterval * 60 * 1000L)
            || batchCache.size >= TrackKit.queueSize
    }

    private fun scheduleBatchFlush(chain: InterceptorChain, tag: String) = scope.launch(
        TrackDispatcher.get()
    ) {
        delay(
            if (lastBatchFlushTime == 0L) TrackKit.uploadInterval * 60 * 1000L else TrackKit.uploadInterval * 60 * 1000L - (SystemClock.elapsedRealtime() - lastBatchFlushTime)
        )
        flushBatch(chain, tag)
    }

    private fun flushBatch(chain: InterceptorChain, tag: String) {
        chain.proceed(
            tag,
            TrackEventBatch(batchCache.entries.map { LogCache.buildTypedKey(it.key, TrackModel::class.java) }, batchCache.entries.map { it.value })
        )
        batchCache.clear()
        lastBatchFlushTime = SystemClock.elapsedRealtime()
    }

    /**
     * Processes events according to batch strategy:
     * 1. Batch-level events are cached until upload interval or max size
     * 2. Real-time events are cached separately and flushed after a shorter interval or max size
     * 3. Network connection events trigger cache flush
     * @param tag Identification tag for the event batch
     * @param message The wrapped event data
     * @param chain Chain continuation for proper request processing
     */
    override fun intercept(tag: String, message: TrackEvent<TrackModel>, chain: InterceptorChain) {
        when (tag) {
            "network_connection" -> {
                if (TrackKit.isDebug) {
                    Log.i("Interceptor", "BatchInterceptor--trigger flush cache: ${batchCache.size}")
                }
                // Reloading before the flush picks up stored models, so they travel in the batch
                // sent under this tag.
                loadCachedModels()
                if (batchCache.isNotEmpty()) {
                    flushBatch(chain, tag)
                }
            }

            "real_time" -> {
                // A repeated id replaces the earlier model in the map.
                realTimeCache[message.id] = message.data
                if (mergePending) {
                    realTimeCache.putAll(batchCache)
                    batchCache.clear()
                    mergePending = false
                }
                realTimeFlushJob?.cancel()
                if (shouldFlushRealTime()) {
                    flushRealTime(chain, tag)
                } else {
                    realTimeFlushJob = scheduleRealTimeFlush(chain, tag)
                }
            }

            else -> {
                batchCache[message.id] = message.data
                batchFlushJob?.cancel()
                if (shouldFlushBatch()) {
                    flushBatch(chain, tag)
                } else {
                    batchFlushJob = scheduleBatchFlush(chain, tag)
                }
            }
        }
    }

    private fun loadCachedModels() {
        val pushCacheMap = LogCache.getAll()
        if (TrackKit.isDebug) {
            Log.i("Interceptor", "BatchInterceptor--pushCacheMap: ${pushCacheMap.size}")
        }
        pushCacheMap.forEach {
            if (it.value is TrackModel) {
                // An entry already in memory wins over a stored one with the same key.
                if (!batchCache.contains(it.key)) {
                    batchCache[it.key] = it.value as TrackModel
                }
            }
        }
    }
}
