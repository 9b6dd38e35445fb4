/*
 * Uploads batches of tracked events once the device is online, then deletes them from the LogCache
 * store and adds them to the reported count. Within NetRequestHelper.launchNet it loads the fpid
 * from SpCache, fetching and caching one from the server when absent, and stamps it and a
 * reportTime into each event before sending. After a successful upload, when more than a minute
 * has passed since the last summary, it posts TrackCounter totals through uploadCount, which reads
 * the same fpid field.
 */
package com.lanvaza.lib.track.interceptor

import android.util.Log
import app.kvstore.LogCache
import app.kvstore.SpCache
import network.NetworkChecker
import app.track.InterceptorChain
import app.track.TrackCounter
import app.track.TrackEventBatch
import com.lanvaza.lib.track.Interceptor
import com.lanvaza.lib.track.TrackKit
import com.lanvaza.lib.track.TrackModel
import com.lanvaza.lib.track.upload.ApiClient
import com.lanvaza.lib.track.upload.DeviceInfoRequest
import com.lanvaza.lib.track.upload.NetRequestHelper
import com.lanvaza.lib.track.upload.TrackApi
import com.lanvaza.lib.track.upload.TrackEventRequest
import java.util.LinkedHashMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

/**
 * 上传拦截器
 *
 * <p/>检测网络后上传批量事件
 * */
internal class UploadInterceptor : Interceptor<TrackEventBatch<List<TrackModel>>>() {

    /**
     * Both lazy properties build a TrackApi from ApiClient; this one sends events and summaries,
     * the other only requests an fpid.
     */
    private val trackEventService: TrackApi by lazy {
        ApiClient.createService(TrackApi::class.java)
    }

    private val fpidService: TrackApi by lazy {
        ApiClient.createService(TrackApi::class.java)
    }

    /**
     * Reloaded from SpCache on each upload and read later by uploadCount.
     */
    private var fpid: String? = null
    /**
     * Starts at construction time, so the first summary needs a successful upload more than a
     * minute later.
     */
    private val lastUploadTime = AtomicLong(System.currentTimeMillis())

    private suspend fun uploadCount() {
        val total = TrackCounter.getTrackCount()
        val submitTotal = TrackCounter.getReportCount()
        // No summary is sent without an fpid or with nothing counted.
        if (fpid.isNullOrBlank() || total <= 0) return
        val data = LinkedHashMap<String, String>()
        data["serialNo"] = UUID.randomUUID().toString()
        data["clientId"] = (TrackKit.commonParams["clientId"] ?: "").toString()
        data["terminal"] = "Android"
        data["fpid"] = fpid ?: ""
        data["total"] = total.toString()
        data["submitTotal"] = submitTotal.toString()
        try {
            val response = trackEventService.postSummary(data)

            if (TrackKit.isDebug) {
                Log.e("trackEvent", "uploadCount --(response: $response ${Thread.currentThread()}")
            }

            if (response.isSuccess && response.result == true) {
                // Subtracting the sent totals rather than zeroing keeps any counts added while the
                // request was in flight.
                TrackCounter.addTrackCount(-total)
                TrackCounter.addReportCount(-submitTotal)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun intercept(tag: String, message: TrackEventBatch<List<TrackModel>>, chain: InterceptorChain) {
        if (TrackKit.isDebug) {
            Log.i(
                "Interceptor",
                "start upload(tag:$tag)--(message: ${message.data.size})  ${Thread.currentThread()}"
            )
        }

        val context = TrackKit.application
        if (tag != "network_connection") {
            // 普通消息检测网络，网络连接消息不检查
            if (context == null || !NetworkChecker.isConnected(context)) {
                // Offline batches are neither uploaded nor passed on; intercept never calls
                // chain.proceed.
                return
            }
        }

        NetRequestHelper.launchNet(tryBlock = {
            fpid = SpCache.getString("cache_pid", "")
            // 本地没有 fpid 时向服务端获取并缓存
            if (fpid.isNullOrBlank()) {
                try {
                    val response = fpidService.generateDevice(DeviceInfoRequest())
                    // Only a code of "100" with a non-blank fpidFixed updates the field and the
                    // cache; otherwise fpid stays blank for this upload.
                    if (response.code == "100") {
                        if (!response.fpidFixed.isNullOrBlank()) {
                            fpid = response.fpidFixed
                            SpCache.putString("cache_pid", response.fpidFixed)
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            message.data.forEach {
                it.fpid = fpid
                // A missing map is created and attached to the model so reportTime lands in the
                // uploaded data.
                val eventValue = if (it.eventValue == null) {
                    LinkedHashMap<String, Any?>().apply {
                        it.eventValue = this
                    }
                } else {
                    it.eventValue!!
                }
                // Stamped with the send time, replacing any earlier reportTime.
                eventValue["reportTime"] = System.currentTimeMillis()
            }

            trackEventService.uploadEvents(TrackEventRequest(message.data))
        }, block = {
            // launchNet also runs this block with null after the last failed attempt; the events
            // stay cached for the next upload then.
            if (it == null) return@launchNet
            LogCache.getMmkv().removeValuesForKeys(message.ids.toTypedArray())
            LogCache.getMmkv().sync()
            LogCache.getMmkv().trim()
            TrackCounter.addReportCount(message.data.size)
            if (TrackKit.isDebug) {
                Log.i("Interceptor", "upload success(tag:$tag)--(result: ${message.data.size})${Thread.currentThread()}")
            }
            // 距上次统计上报超过一分钟时上报统计
            if (System.currentTimeMillis() - lastUploadTime.get() > 1000 * 60) {
                // Reset before the request, so a failed summary still waits another minute.
                lastUploadTime.set(System.currentTimeMillis())
                uploadCount()
            }
        }, errorHandler = {
            it.printStackTrace()
        }, 1000L * 60, 1000L * 60, 5)
    }
}
