/*
 * Error callback that only logs the failure message under the ProjectBaseVM tag.
 */
package com.jalmezo.mexico.util

import com.bridenia.basic.base.BaseException
import logging.Logger

internal object UploadOcrError : (BaseException) -> Unit {
    override fun invoke(it: BaseException) {
        Logger.info("ProjectBaseVM", "onFail : ${it.errorMsg}}")
    }
}
