package com.lanvaza.lib.track.upload

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming these fields, whose names may be used by reflection-based
 * serialization.
 */
@Keep
data class PointConfig(
    /**
     * String 必填 事件ID
     */
    var eventId: String = "",
    /**
     * String 必填 事件名称
     */
    var eventName: String = "",
    /**
     * String 可以选填 事件所属的大组
     */
    var eventBelong: String? = null,
    /**
     * String 可以选填 事件参数
     */
    var eventKeys: String? = null,
    /**
     * String 可以选填 事件所属页面
     */
    var eventPage: String? = null,
    /**
     * String 可以选填 事件类型
     */
    var eventType: String? = null,
)
