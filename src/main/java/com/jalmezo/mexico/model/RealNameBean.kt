/*
 * Mutable CURP and name fields, each nullable and defaulting to an empty string.
 */
package com.jalmezo.mexico.model

data class RealNameBean(
    var curp:String?="",
    var fatherName:String?="",
    var motherName:String?="",
    var name:String?=""
)
