/*
 * Keeps a count of started activities from the lifecycle callbacks and turns its moves to and from
 * zero into background and foreground events. Creation and destruction maintain the observer list,
 * while start and stop drive the count and the isBackground flag. dispatch fans each change out to
 * a snapshot of the list. returnedFromBackground is a one-shot flag set on each foreground event
 * and read by consumeReturnedFromBackground; all of it runs on the main thread, where the
 * callbacks arrive.
 */
package appstate

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Works out foreground/background from activity lifecycle callbacks and calls onAppStateChanged on
 * every live activity that implements AppStateObserver. init(application) must run once in
 * Application.onCreate.
 *
 * The app counts as in the background when no activity is started; a stop caused by a
 * configuration change (e.g. rotation) does not count, since the recreated activity starts right
 * after. The first start after launch is not reported as a return to the foreground.
 */
object AppStateDispatcher {

    /**
     * Activities between onCreate and onDestroy that want the state; main thread only.
     */
    private val observers = mutableListOf<AppStateObserver>()

    private var startedCount = 0

    private var initialized = false

    /**
     * True while the app is in the background.
     */
    var isBackground: Boolean = false
        private set

    /**
     * Set on each return from the background and cleared by consumeReturnedFromBackground, so
     * pages can tell that their data may be stale.
     */
    private var returnedFromBackground = false

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity is AppStateObserver) {
                observers.add(activity)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            startedCount++
            if (startedCount == 1 && isBackground) {
                isBackground = false
                returnedFromBackground = true
                dispatch(false)
            }
        }

        override fun onActivityStopped(activity: Activity) {
            // Guards against a stop whose start came before init registered the callbacks, so the
            // count never goes below 0.
            if (startedCount > 0) {
                startedCount--
            }
            // On rotation the stop has isChangingConfigurations true, so no event fires; the new
            // instance's start then sees isBackground false and stays quiet too.
            if (startedCount == 0 && !activity.isChangingConfigurations && !isBackground) {
                isBackground = true
                dispatch(true)
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity is AppStateObserver) {
                observers.remove(activity)
            }
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /**
     * Registers the lifecycle callbacks; calling it again does nothing.
     */
    fun init(application: Application) {
        if (initialized) {
            return
        }
        initialized = true
        application.registerActivityLifecycleCallbacks(callbacks)
    }

    /**
     * True once after each return from the background, false until the next one.
     */
    fun consumeReturnedFromBackground(): Boolean {
        val returned = returnedFromBackground
        returnedFromBackground = false
        return returned
    }

    private fun dispatch(isBackground: Boolean) {
        // A copy, so an observer that finishes itself while being told does not break the loop.
        observers.toList().forEach { it.onAppStateChanged(isBackground) }
    }
}
