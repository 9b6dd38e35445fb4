/*
 * Loads the order list through launchUIRequest and publishes it in orders for the page to observe.
 * The request goes to the loan-order service when either order route flag in AppConfig is on, and
 * to the base api otherwise. Errors show a toast, and the loading callback drives the activity's
 * progress display.
 */
package com.jalmezo.mexico.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.api.LoanOrderApi
import network.EnvConfig
import app.logging.AppConfig
import com.bridenia.basic.base.BaseActivity
import com.jalmezo.mexico.model.OrderModel
import com.jalmezo.mexico.util.ProjectBaseVM
import com.jalmezo.mexico.util.ToastUtil
import com.jalmezo.mexico.util.createStringMap
import kotlinx.coroutines.reactive.awaitFirst

/**
 * 订单viewModel
 */
class OrderListVM(application: Application) : ProjectBaseVM(application) {
    /**
     * Holds the last successful list; a failed request leaves it unchanged.
     */
    val orders = MutableLiveData<List<OrderModel>>()
    
    /**
     * 获取订单列表
     * 如果启用新接口路由，则调用新接口，否则调用旧接口
     */
    fun getOrdersList(ac: BaseActivity) {
        // The route flags are read on every call, so a flag change takes effect on the next load
        // without recreating the view model.
        launchUIRequest(
            block = {
                // 创建请求参数
                val map = createStringMap()
                
                // 检查是否启用新接口路由
                if (AppConfig.isLoanOrderRouteEnabled() || AppConfig.isMainOrderRouteEnabled()) {
                    // 调用新接口
                    val response = superProductService.listLoanOrders(map).awaitFirst()
                    return@launchUIRequest response
                } else {
                    // 调用旧接口
                    return@launchUIRequest api.listOrders(map).awaitFirst()
                }
            },
            success = {
                orders.value = it
            },
            error = {
                ToastUtil.showToast(it.errorMsg)
            },
            loading = {
                toggleLoading(ac, it)
            }
        )
    }
    
    // 用于处理 listLoanOrders 接口的 APIService 实例
    private val superProductService: LoanOrderApi by lazy { EnvConfig.get(LoanOrderApi::class.java) }
}
