/*
 * Logs each CommonModel result it receives under the ProjectBaseVM tag, and does nothing else.
 */
package com.jalmezo.mexico.util

import logging.Logger
import com.jalmezo.mexico.model.CommonModel

object DeviceFingerprintResultHandler {
    fun onResult(it: CommonModel) {
        Logger.log("ProjectBaseVM", "reportDeviceFingerprintData result:$it")
    }
}
