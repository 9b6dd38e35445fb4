/*
 * Writes each received location into the shared CommitOrderInfoModel held in
 * ProjectBaseVM.instance as latitude and longitude strings. Location errors are only logged.
 */
package com.jalmezo.mexico.util

import android.location.Location
import com.jalmezo.mexico.model.CommitOrderInfoModel
import location.LocationResultListener
import logging.Logger

class LocationCallback : LocationResultListener {
    override fun onLocationChanged(location: Location?) {
        Logger.info("ProjectBaseVM", "get location onSuccess")
        // When instance is null, the apply block is skipped and null is written back, so no
        // coordinates are stored.
        val orderInfo: CommitOrderInfoModel? = ProjectBaseVM.instance
        orderInfo?.apply {
            // A null location makes the string template produce the text "null" for both fields,
            // not an empty value.
            latitude = "${location?.latitude}"
            longitude = "${location?.longitude}"
        }
        Logger.info("ProjectBaseVM", "latitude: ${location?.latitude} -- longitude: ${location?.longitude}")
        ProjectBaseVM.instance = orderInfo
    }

    override fun onError(s: String?) {
        Logger.info("ProjectBaseVM", "get location fail: $s")
    }
}
