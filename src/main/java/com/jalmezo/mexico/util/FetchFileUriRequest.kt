/*
 * Requests paths for the given file names, sent under the fileNames key, and suspends until the
 * first response arrives.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseResponse
import kotlinx.coroutines.reactive.awaitFirst

internal suspend fun ProjectBaseVM.fetchFileUriRequest(fileNamesParas: List<String>): BaseResponse<Map<String, String>> {
    val params = mapOf("fileNames" to fileNamesParas)

    return api.getFilePath(params).awaitFirst()
}
