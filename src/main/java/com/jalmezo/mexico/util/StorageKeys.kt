/*
 * Collects string keys for locally stored values and a day-first date pattern. The keys are
 * declared var, so they can be reassigned at runtime.
 */
package com.jalmezo.mexico.util

object StorageKeys {
    // AppInstanceId
    var appInstanceIdKey = "APPINSTANCEID"

    // 搜索类型
    var searchTypeKey = "KEY_SEARCH_TYPE"

    // 邮箱
    var emailKey = "KEY_EMAIL"

    // 职业
    var jobKey = "KEY_JOB"

    // 拍摄的照片路径
    var takePhotoPathKey = "KEY_TAKE_PHOTO_PATH"

    // 拍摄的照片类型
    var takePhotoTypeKey = "KEY_TAKE_PHOTO_TYPE"

    // 职业类型
    var jobTypeKey = "KEY_JOB_TYPE"

    // 用户基本信息
    var userInfoKey = "KEY_USER_INFO"

    // 记录时间格式化
    val dateFormat = "dd-MM-yyyy"
}
