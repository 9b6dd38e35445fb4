package com.jalmezo.mexico.enum_

/**
 * Kinds of marketing activity (ActivityDataModel.activityType); text is the value the backend sends.
 */
enum class ActivityType(val text: String, private val description: String) {

    /**
     * 普通活动
     */
    COMMON_ACTIVITY("COMMON_ACTIVITY", "common activity");
}
