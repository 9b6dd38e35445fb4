/*
 * Carries the source app and device details, plus imei and regFrom, as Java-serializable strings
 * that all default to null.
 */
package com.jalmezo.mexico.model

import java.io.Serializable

data class SourceCommonParamReq (
    var sourceAppName:String? = null,  //  应用程序名称
    var sourceVersion:String? = null,  //    版本号
    var sourcePackageName:String? = null,  //   包名
    var sourceClientId:String? = null,  //    客户端编号
    var sourceMid:String? = null,  //  设备号
    var imei:String? = null,
    var regFrom:String? = null
):Serializable
