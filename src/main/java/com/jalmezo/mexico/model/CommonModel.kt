/*
 * Groups nullable Boolean flags that default to false but can still be set to null.
 */
package com.jalmezo.mexico.model

data class CommonModel(
    var data: Boolean? = false,
    var validateResult: Boolean? = false,
    var flag: Boolean? = false,
    var admission: Boolean? = false,
    var isCreateTemp: Boolean? = false,
    var result: Boolean? = false,
)
