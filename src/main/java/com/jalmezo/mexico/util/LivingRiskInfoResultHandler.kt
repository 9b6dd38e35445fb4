/*
 * Stamps the stored superProduct flag onto each LivingRiskResultResp, overwriting whatever value
 * it held, then hands it with the stored activity to ProjectBaseVM.forwardLivingRiskResult.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseActivity
import com.jalmezo.mexico.model.LivingRiskResultResp

class LivingRiskInfoResultHandler(
    private val superProduct: Boolean,
    private val vm: ProjectBaseVM,
    private val context: BaseActivity
) {
    fun onSuccess(it: LivingRiskResultResp) {
        it.superProduct = superProduct
        vm.forwardLivingRiskResult(context, it)
    }
}
