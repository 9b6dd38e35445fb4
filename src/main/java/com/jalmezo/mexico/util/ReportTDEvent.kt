/*
 * Stamps a TDAntiFraudReq with a black-box string and product flag, then sends it through
 * vm.reportDataService and awaits the first emitted response.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.CommonModel
import com.jalmezo.mexico.model.TDAntiFraudReq
import com.jalmezo.mexico.third.ZenbeDexCollection
import kotlinx.coroutines.reactive.awaitFirst

suspend fun reportTDEvent(
    data: TDAntiFraudReq,
    isSuperProduct: Boolean,
    vm: ProjectBaseVM
): BaseResponse<CommonModel> {
    // Mutates the caller's request object rather than a copy.
    data.blackBox = ZenbeDexCollection.getBlackBoxInfo()
    data.superProduct = if (isSuperProduct) "true" else ""
    return vm.reportDataService.tdEvent(data).awaitFirst()
}
