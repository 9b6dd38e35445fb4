package app.api

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.TDAntiFraudReq

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 反欺诈相关 API
 */
interface AntiFraudApi {

    /**
     * 上报设备事件
     */
    @POST("/api/deviceFingerprint/TDEvent")
    fun tdEvent(@Body params: TDAntiFraudReq): Flowable<BaseResponse<CommonModel>>
}
