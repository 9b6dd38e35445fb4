package app.api

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.QueryTotalLoansResp
import com.jalmezo.mexico.model.VerifyCouponResultModel

import io.reactivex.Flowable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 贷款产品相关 API
 */
interface LoanProductApi {

    /**
     * 贷款产品总数
     */
    @POST("/api/product/V4/queryTotalLoans")
    fun queryTotalLoans(@Body map: Map<String, String>): Flowable<BaseResponse<QueryTotalLoansResp>>

    /**
     * 检查优惠券可用性
     */
    @POST("/api/product/V4/checkLoanCoupon")
    fun checkLoanCoupon(@Body map: Map<String, String>): Flowable<BaseResponse<VerifyCouponResultModel>>
}
