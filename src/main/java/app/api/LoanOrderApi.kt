/*
 * Retrofit service for loan-market orders and products: each call posts its body to a fixed path
 * and yields a Flowable of a BaseResponse wrapping one order or a list.
 */
package app.api

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.LoanSuperProductReq
import com.jalmezo.mexico.model.LoanSuperProductResp
import com.jalmezo.mexico.model.OrderModel

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 订单相关 API
 */
interface LoanOrderApi {

    /**
     * 贷超订单列表
     */
    @POST("/api/loanmarket/order-list")
    fun listLoanOrders(@Body param: Map<String, String>): Flowable<BaseResponse<List<OrderModel>>>

    /**
     * 贷超订单详情
     */
    @POST("/api/loanmarket/order-detail")
    fun getOrderDetail(@Body param: Map<String, String>): Flowable<BaseResponse<OrderModel>>

    /**
     * Unlike the two order calls, this takes a typed request object instead of a string map.
     */
    @POST("/api/loanmarket/product-list")
    fun listLoanProducts(@Body req: LoanSuperProductReq): Flowable<BaseResponse<List<LoanSuperProductResp>>>
}
