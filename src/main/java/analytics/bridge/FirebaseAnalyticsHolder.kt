/*
 * Holds the Application and a lazily fetched FirebaseAnalytics; because of the safe call,
 * setUserId does nothing until init has run.
 */
package analytics.bridge

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics

internal object FirebaseAnalyticsHolder {
    var firebaseAnalytics: FirebaseAnalytics? = null
    var application: Application? = null

    fun init(app: Application) {
        application = app
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(app)
        }
    }

    fun setUserId(userId: String) {
        firebaseAnalytics?.setUserId(userId)
    }
}
