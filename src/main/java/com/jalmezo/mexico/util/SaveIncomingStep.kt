/*
 * Posts one member-behavior record whose type is the given step string, suspending until
 * saveMemberBehavior's first response.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import kotlinx.coroutines.reactive.awaitFirst

suspend fun saveIncomingStep(
    incomingStep: String,
    vm: ProjectBaseVM
): BaseResponse<Any> {
    return vm.api.saveMemberBehavior(createLinkedStringMap().apply {
        put("type", incomingStep)
    }).awaitFirst()
}
