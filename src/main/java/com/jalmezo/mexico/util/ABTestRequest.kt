/*
 * Serializes the query models to JSON with Gson, sends them under a single form field through
 * shuntList, and suspends until the response arrives.
 */
package com.jalmezo.mexico.util

import com.google.gson.Gson
import com.bridenia.basic.base.BaseResponse
import com.jalmezo.mexico.model.ABTestModel
import kotlinx.coroutines.reactive.awaitFirst

suspend fun ProjectBaseVM.fetchABTestData(queryData: List<ABTestModel>): BaseResponse<List<ABTestModel>> {
    val params = createLinkedStringMap()
    params["keyAndValueVo"] = Gson().toJson(queryData)
    // awaitFirst takes the first emission and throws if none comes.
    return mApi.shuntList(params).awaitFirst()
}
