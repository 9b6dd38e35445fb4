/*
 * Carries one page of fund records plus paging counters, all counters kept as strings.
 */
package com.jalmezo.mexico.model

/**
 * 分页返回
 */
data class PageResult(
    var current: String,
    var pages: String,
    var records: List<FundRecordBean>?,
    var searchCount: String,
    var currsizeent: String,
    var total: String
) {
    /**
     * Prints all six fields under the label FundDetailBean.
     */
    override fun toString(): String {
        return "FundDetailBean(current=$current, pages=$pages, records=$records, searchCount=$searchCount, currsizeent=$currsizeent, total=$total)"
    }
}
