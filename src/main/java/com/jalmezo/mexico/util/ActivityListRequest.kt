/*
 * Builds an ordered parameter map, optionally adds a page status, and suspends until
 * listActivities returns its first response.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.ActivityDataModel
import kotlinx.coroutines.reactive.awaitFirst

suspend fun ProjectBaseVM.fetchActivityList(orderStatus: String?): BaseResponse<List<ActivityDataModel>> {
    val params = createLinkedStringMap()
    // A null or empty status omits the field; "X" becomes "PAGE_STATUS_X".
    if (!orderStatus.isNullOrEmpty())
        params["pageStatus"] = "PAGE_STATUS_$orderStatus"
    return mApi.listActivities(params).awaitFirst()
}
