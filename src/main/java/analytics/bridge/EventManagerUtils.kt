/*
 * Wires the Application into the Firebase, AppsFlyer and key-value holders, configures TrackKit
 * once, and then builds and sends events. init must run first: it sets the TrackKit fields that
 * EventDispatcher checks and registers the common parameters merged into every event. The setters
 * record values as TrackKit common parameters, and setCustomerId also pushes the ID to AppsFlyer
 * and Firebase. The track methods add fixed fields to the caller's parameters before dispatch.
 */
package analytics.bridge

import android.app.Application
import android.util.Log
import com.lanvaza.lib.track.Belong
import com.lanvaza.lib.track.Source
import com.lanvaza.lib.track.TrackKit
import com.lanvaza.lib.track.upload.PointConfigManager
import app.kvstore.MmkvInit

internal object EventManagerUtils {
    private var initialized = false
    var customerId: String = ""
        private set

    @JvmStatic
    fun init(
        app: Application,
        baseUrl: String,
        reportUrl: String,
        clientId: String,
        userId: String,
        userNo: String,
        staticKey: String

    ) {
        // These holder calls run on every init, including repeated calls and calls with blank
        // URLs.
        AppsFlyerHelper.instance.setApplication(app)
        FirebaseAnalyticsHolder.init(app)
        ApplicationHolder.setApplication(app)
        MmkvInit.init(app)

        // Returning before the flag is set lets a later call with both URLs still complete setup.
        if (baseUrl.isBlank() || reportUrl.isBlank()) return

        if (initialized) {
            return
        }
        initialized = true
        TrackKit.userId = baseUrl
        TrackKit.channel = reportUrl
        TrackKit.init(app)
        setCommonParam("appName", PermissionChecker.getAppName(app))
        setCommonParam("appVersion", PermissionChecker.getAppVersion(app))
        setCommonParam("packageName", app.packageName)
        setCommonParam("terminal", "Android")
        setCommonParam("sdkVersion", "1.1.5")
        setStaticKey(staticKey)
        setClientId(clientId)
        setCustomerId(userId)
        setSessionId(userNo)

        // Uses the same literal as the sdkVersion common parameter above.
        PointConfigManager.fetchConfigAndReport(clientId,"1.1.5")
    }
    @JvmStatic
    fun setClientId(clientId: String) {
        setCommonParam("clientId", clientId)
    }

    @JvmStatic
    fun setSessionId(sessionId: String) {
         setCommonParam("sessionId", sessionId)
    }

    @JvmStatic
    fun setStaticKey(staticKey: String) {
        TrackKit.staticKey = staticKey
    }

    @JvmStatic
    fun setCustId(custId: String) {
        setCommonParam("custId", custId)
    }

    @JvmStatic
    fun setCustomerId(customerId: String?) {
        if(TrackKit.isDebug) {
            Log.i("EventManagerUtils", "[event]-setCustomerId $customerId")
        }
        // A null ID is only logged; the stored ID and the downstream SDKs keep their previous
        // values.
        if (customerId == null) return
        this.customerId = customerId
        AppsFlyerHelper.instance.setCustomerUserId(customerId)
        FirebaseAnalyticsHolder.setUserId(customerId)
        setCommonParam("mid", customerId)
    }

    fun setCommonParam(key: String, value: Any) {
        if(TrackKit.isDebug) {
            Log.i("EventManagerUtils", "[event]-setCommonParams key = $key, value = $value")
        }
        EventDispatcher.addCommonParam(key, value)
    }

    @JvmStatic
    fun trackCustomizeEvent(
        eventName: String,
        eventParams: Map<String, Any?>?,
        eventDetail: String,
        isRealtime: Boolean
    ) {
        // Blank names are dropped before any parameters are built.
        if (eventName.isBlank()) return
        if (TrackKit.isDebug) {
            Log.i(
                "EventManagerUtils",
                "[trackCustomizeEvent] eventName = $eventName, eventParams = $eventParams"
            )
        }
        val newEventParams = buildEventParams(eventParams, eventDetail)
        EventDispatcher.uploadEvent(eventName, newEventParams, isRealtime)
    }

    @JvmStatic
    fun trackCustomizeEventNow(
        eventName: String,
        eventParams: Map<String, Any?>?,
        eventDetail: String
    ) {
        if (eventName.isBlank()) return
        if (TrackKit.isDebug) {
            Log.i(
                "EventManagerUtils",
                "[trackCustomizeEventUploadNow] eventName = $eventName, eventParams = $eventParams"
            )
        }
        val newEventParams = buildEventParams(eventParams, eventDetail)
        // Unlike trackCustomizeEvent, this always goes through trackRealEvent.
        EventDispatcher.uploadRealTimeEvent(eventName, newEventParams)
    }

    fun buildEventParams(
        eventParams: Map<String, Any?>?,
        eventDetail: String
    ): MutableMap<String, Any?> {
        // toMutableMap copies the map, so the caller's map is never modified.
        val eventParams: MutableMap<String, Any?> = eventParams?.toMutableMap() ?: mutableMapOf()
        if (eventDetail.isNotBlank()) {
            // A blank detail leaves in place any eventDetail the caller already put in
            // eventParams.
            eventParams.put("eventDetail", eventDetail)
        }
        // These four keys are always overwritten, so a caller's eventPage of "home" becomes "pv";
        // the enum names lowercase to "risk" and "business".
        eventParams["eventBelong"] = Belong.RISK.name.lowercase()
        eventParams["eventPage"] = "pv"
        eventParams["eventSource"] = Source.BUSINESS.name.lowercase()
        eventParams["eventTime"] = System.currentTimeMillis()
        return eventParams
    }
}
