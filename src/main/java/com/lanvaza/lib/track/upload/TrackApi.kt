/*
 * Retrofit endpoints for the tracking backend; every call is a suspend POST with a request body,
 * so it must run inside a coroutine.
 */
package com.lanvaza.lib.track.upload

import retrofit2.http.Body
import retrofit2.http.POST

interface TrackApi {

    /**
     * 生成设备
     */
    @POST("generate/device")
    suspend fun generateDevice(@Body param: DeviceInfoRequest): DeviceInfoResult

    /**
     * 上报事件
     */
    @POST("behavior/collect/batch/v2")
    suspend fun uploadEvents(@Body param: TrackEventRequest): BaseResponse<Boolean>

    /**
     * 上报汇总
     */
    @POST("summary")
    suspend fun postSummary(@Body param: Map<String, String>): BaseResponse<Boolean>

    /**
     * Returns the config that PointConfigManager applies and caches.
     */
    @POST("config/list")
    suspend fun fetchConfigs(@Body param: PointRequest): BaseResponse<PointResult>
}
