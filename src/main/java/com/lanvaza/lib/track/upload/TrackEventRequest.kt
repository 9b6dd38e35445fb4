/*
 * Batch body for uploadEvents, wrapping the events sent in one call.
 */
package com.lanvaza.lib.track.upload

import androidx.annotation.Keep
import com.lanvaza.lib.track.TrackModel

@Keep
data class TrackEventRequest(
    val events: List<TrackModel>,
)
