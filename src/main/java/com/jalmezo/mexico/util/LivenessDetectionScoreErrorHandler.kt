/*
 * Logs the exception's errorMsg under the ProjectBaseVM tag; nothing is shown to the user.
 */
package com.jalmezo.mexico.util

import logging.Logger
import com.bridenia.basic.base.BaseException

object LivenessDetectionScoreErrorHandler {
    fun onError(it: BaseException) {
        Logger.log("ProjectBaseVM", "onFail : ${it.errorMsg}}")
    }
}
