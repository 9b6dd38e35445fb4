package app.api

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.CheckAccountStatusResp
import com.jalmezo.mexico.model.CommonModel

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 账户删除相关 API
 */
interface AccountDeletionApi {

    /**
     * 申请注销
     */
    @POST("/api/deleteInfo/applyDeleteInfo")
    fun applyDelete(@Body map: Map<String, String>): Flowable<BaseResponse<CommonModel>>

    /**
     * 终止注销（撤销注销申请）
     */
    @POST("/api/deleteInfo/terminationDelete")
    fun terminateDelete(@Body map: Map<String, String>): Flowable<BaseResponse<CommonModel>>

    /**
     * 查询注销状态
     */
    @POST("/api/deleteInfo/checkStatus")
    fun checkDeleteStatus(@Body data: Map<String, String>): Flowable<BaseResponse<CheckAccountStatusResp>>
}
