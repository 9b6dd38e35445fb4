package app.api

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.LoginModel
import com.jalmezo.mexico.model.QueryUserStatusResp

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 用户相关 API
 */
interface UserApi {

    /**
     * midLogin
     */
    @POST("/api/customer/midLogin")
    fun midLogin(@Body param: Map<String, String>): Flowable<BaseResponse<LoginModel>>

    /**
     * 查询用户状态
     */
    @POST("/api/customer/queryUserStatus")
    fun queryUserStatus(@Body map: Map<String, String>): Flowable<BaseResponse<QueryUserStatusResp>>
}
