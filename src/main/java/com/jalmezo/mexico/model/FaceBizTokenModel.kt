/*
 * Four nullable strings without defaults; every construction must pass all four.
 */
package com.jalmezo.mexico.model

data class FaceBizTokenModel(
    var request_id: String?,
    var time_used: String?,
    var biz_token: String?,
    var error: String?
)
