/*
 * Success callback for CommonModel whose invoke discards the result.
 */
package com.jalmezo.mexico.util

import com.jalmezo.mexico.model.CommonModel

object ReportFavorableCommentDataOnSuccess : (CommonModel) -> Unit {

    override fun invoke(it: CommonModel) {

    }
}
