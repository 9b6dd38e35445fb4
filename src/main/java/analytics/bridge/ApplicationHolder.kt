/*
 * Stores one Application for global reads; only setApplication can replace it.
 */
package analytics.bridge

import android.app.Application

internal object ApplicationHolder {
    var application: Application? = null
        private set

    fun setApplication(app: Application) {
        application = app
    }
}
