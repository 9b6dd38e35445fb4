/*
 * Success callback that logs the returned CommonModel's data under the ProjectBaseVM tag.
 */
package com.jalmezo.mexico.util

import logging.Logger
import com.jalmezo.mexico.model.CommonModel

object ReportThirdDeviceIdOnSuccess : (CommonModel) -> Unit {

    override fun invoke(p1: CommonModel) {
        Logger.i("ProjectBaseVM", "reportThirdDeviceId result ${p1.data}")
    }
}
