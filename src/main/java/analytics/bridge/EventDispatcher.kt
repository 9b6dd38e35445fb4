/*
 * Turns an event name and parameters into a TrackModel and hands it to TrackKit, after checking
 * that tracking is enabled and that TrackKit.userId and channel are set. Common parameters are
 * applied to the model first and event parameters second, so an event parameter replaces a common
 * one with the same key.
 */
package analytics.bridge

import com.lanvaza.lib.track.TrackKit
import com.lanvaza.lib.track.TrackModel
import com.lanvaza.lib.track.upload.PointConfigManager

internal object EventDispatcher {
    fun addCommonParam(key: String, value: Any) {
        TrackKit.putCommonParam(key, value)
    }

    fun uploadEvent(eventName: String, eventParams: Map<String, Any?>?, isRealtime: Boolean) {
        if (!PointConfigManager.enableTrack) {
            return
        }
        // Both values are filled by EventManagerUtils.init; until it has run with non-blank URLs,
        // every event is silently dropped here.
        if (TrackKit.userId.isNullOrBlank() || TrackKit.channel.isNullOrBlank()) {
            return
        }
        // The flag only picks the queue name passed to trackEvent; uploadRealTimeEvent calls
        // trackRealEvent instead.
        TrackKit.trackEvent(if (isRealtime) "real_time" else "interval_time", buildTrackModel(eventName, eventParams))
    }

    fun uploadRealTimeEvent(eventName: String, eventParams: Map<String, Any?>?) {
        if (!PointConfigManager.enableTrack) {
            return
        }
        if (TrackKit.userId.isNullOrBlank() || TrackKit.channel.isNullOrBlank()) {
            return
        }
        TrackKit.trackRealEvent("real_time", buildTrackModel(eventName, eventParams))
    }

    fun buildTrackModel(eventName: String, eventParams: Map<String, Any?>?): TrackModel {
        val model = TrackModel(eventName)
        // Set before any applyParam call, so the safe call in its else branch always finds a map.
        model.eventValue = mutableMapOf()
        
        TrackKit.getCommonParams.entries.forEach { (key: String, value: Any) ->
            applyParam(key, value, model)
        }

        eventParams?.entries?.forEach { (key: String, value: Any?) ->
            applyParam(key, value, model)
        }
        return model
    }

    // Known keys fill the model's fields; any other key goes into eventValue.
    fun applyParam(key: String, value: Any?, model: TrackModel) {
        // The casts throw if the value is null or of another type, for example an Int for
        // eventTime; eventDetail uses toString, so a null value becomes the text "null".
        when (key) {
            "sdkVersion" -> model.sdkVersion = value as String
            "terminal" -> model.terminal = value as String
            "clientId" -> model.clientId = value as String
            "eventSource" -> model.eventSource = value as String
            "appName" -> model.appName = value as String
            "appVersion" -> model.appVersion = value as String
            "packageName" -> model.packageName = value as String
            "eventBelong" -> model.eventBelong = value as String
            "eventType" -> model.eventType = value as String
            "eventPage" -> model.eventPage = value as String
            "eventTime" -> model.eventTime = value as Long
            "eventDetail" -> model.eventDetail = value.toString()
            else -> model.eventValue?.set(key, value)

        }
    }
}
