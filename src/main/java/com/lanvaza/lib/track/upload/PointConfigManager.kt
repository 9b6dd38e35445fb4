/*
 * Keeps the point configs, keyed by event id, and the track on/off flag, restoring both from
 * SpCache on first use. fetchConfigAndReport first posts a summary of the TrackCounter counts. It
 * then fetches the config list, pushes its batch, interval and retry values into TrackKit,
 * replaces the map, and writes the list back to SpCache.
 */
package com.lanvaza.lib.track.upload

import app.kvstore.SpCache
import app.track.TrackCounter
import com.lanvaza.lib.track.TrackKit
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * 埋点配置管理与拉取上报。
 */
object PointConfigManager {

    /**
     * Declared before init so its delegate already exists when init calls loadPointConfigs; placed
     * below init, the delegate would not yet be set.
     */
    private val pointConfigMap by lazy { ConcurrentHashMap<String, PointConfig>() }

    var enableTrack: Boolean = false

    init {
        val spCache = SpCache
        val cacheEventConfig = spCache.getString("point_cache", "")
        enableTrack = spCache.getBoolean("enable_track", false)
        if (cacheEventConfig.isNotBlank()) loadPointConfigs(cacheEventConfig)
    }

    private val service by lazy { ApiClient.createService(TrackApi::class.java) }

    fun fetchConfigAndReport(clientId: String, version: String) {
        NetRequestHelper.launchNet(
            {
                val globalId = SpCache.getString("cache_pid", "")
                val total = TrackCounter.getTrackCount()
                val submittedCount = TrackCounter.getReportCount()
                // 有设备标识且存在未汇总的事件时，先上报汇总并扣减计数
                if (globalId.isNotBlank() && total > 0) {
                    val param = mutableMapOf<String, String>()
                    param["serialNo"] = UUID.randomUUID().toString()
                    param["clientId"] = clientId
                    param["terminal"] = "Android"
                    param["fpid"] = globalId
                    param["total"] = total.toString()
                    param["submitTotal"] = submittedCount.toString()
                    try {
                        // A failure here is caught below, so the config fetch still runs.
                        val report = service.postSummary(param)
                        if (report.isSuccess && report.result == true) {
                            // Subtracts the snapshot rather than zeroing, so events counted during
                            // the request remain: 12 read, 15 now, leaves 3.
                            TrackCounter.addTrackCount(-total)
                            TrackCounter.addReportCount(-submittedCount)
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
                val req = PointRequest(clientId = clientId, version = version)
                service.fetchConfigs(req)
            },
            { result ->
                val eventList = result?.triggerEvents
                result?.let {
                    TrackKit.queueSize = it.reportCnt
                    TrackKit.uploadInterval = it.reportInterval
                    TrackKit.retryCount = it.delayTime
                    enableTrack = it.enableTrack
                    SpCache.putBoolean("enable_track", it.enableTrack)
                }
                // A missing or empty list keeps the current map and cache, so one empty reply does
                // not wipe the configs.
                if (eventList.isNullOrEmpty()) return@launchNet
                // Clearing then refilling replaces the whole set; a repeated eventId keeps its
                // last entry.
                pointConfigMap.clear()
                for (event in eventList) {
                    pointConfigMap[event.eventId] = event
                }
                SpCache.putString("point_cache", Gson().toJson(eventList))
            },
            {
                it.printStackTrace()
            },
            60 * 1000L
        )
    }

    /**
     * The subclass captures List<PointConfig> so Gson keeps the element type despite erasure.
     */
    private class PointConfigListToken : TypeToken<List<PointConfig>>()

    fun loadPointConfigs(json: String) {
        try {
            // Adds to the map without clearing it; malformed JSON is logged and leaves the map
            // unchanged.
            val list: List<PointConfig>? = Gson().fromJson(json, PointConfigListToken().type)
            list?.let { eventList ->
                for (event in eventList) {
                    pointConfigMap[event.eventId] = event
                }
            }
        } catch (e: JsonSyntaxException) {
            e.printStackTrace()
        }
    }
}
