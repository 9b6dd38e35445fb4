/*
 * Body sent to config/list; terminal and version default when not given.
 */
package com.lanvaza.lib.track.upload

import androidx.annotation.Keep

@Keep
data class PointRequest(
    val clientId: String,
    val terminal: String = "Android",
    var version: String = "1.0.0",
)
