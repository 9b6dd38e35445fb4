/*
 * Nullable key, value and label default to empty strings and -1.
 */
package com.jalmezo.mexico.model

data class ABTestModel constructor(
    var key:String? = "",
    var value:String? = "",
    var label:Int? = -1
)
