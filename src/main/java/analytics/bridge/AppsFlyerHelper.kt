/*
 * Lazily created singleton that forwards a customer user ID to the AppsFlyer SDK; the private
 * holder object delays construction until instance is first read.
 */
package analytics.bridge

import android.app.Application
import com.appsflyer.AppsFlyerLib

internal class AppsFlyerHelper {

    companion object {
        val instance: AppsFlyerHelper
            get() = InstanceHolder.instance
    }

    private object InstanceHolder {
        val instance = AppsFlyerHelper()
    }

    private val TAG: String = "AFEventUtils"

    private var appsFlyerLib: AppsFlyerLib? = null
    private var application: Application? = null
    private var disabled: Boolean = false
    private var enabled: Boolean = true

    fun setApplication(app: Application) {
        application = app
    }

    fun setCustomerUserId(userId: String) {
        if (disabled) return
        // The AppsFlyer instance is fetched on first use, so no separate setup call is needed
        // before this one.
        if (appsFlyerLib == null) {
            appsFlyerLib = AppsFlyerLib.getInstance()
        }
        appsFlyerLib?.setCustomerUserId(userId)
    }
}
