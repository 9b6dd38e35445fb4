/*
 * Success callback for a nullable CommonModel; invoke does nothing.
 */
package com.jalmezo.mexico.util

import com.jalmezo.mexico.model.CommonModel

object ReportTDEventOnSuccess : (CommonModel?) -> Unit {

    override fun invoke(it: CommonModel?) {

    }
}
