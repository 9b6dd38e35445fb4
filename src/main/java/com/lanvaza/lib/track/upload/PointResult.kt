/*
 * Config reply whose values PointConfigManager copies into TrackKit and whose triggerEvents it
 * caches.
 */
package com.lanvaza.lib.track.upload

import androidx.annotation.Keep

@Keep
data class PointResult(
    val reportCnt: Int = 50,
    val delayTime: Int = 3,
    val reportInterval: Long = 1,
    val enableTrack: Boolean = true,
    val triggerEvents: List<PointConfig>? = null,
)
