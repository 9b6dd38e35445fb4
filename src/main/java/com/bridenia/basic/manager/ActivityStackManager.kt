/*
 * Tracks live activities through Application lifecycle callbacks. An activity is added when
 * created and removed when destroyed, so the list holds every activity between those two events.
 * finishActivities filters that list by exact class and finishes the matches.
 */
package com.bridenia.basic.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Keeps the app's live activities in creation order, so pages can be closed by class from
 * anywhere. init(application) must run once in Application.onCreate; activities created before
 * that are not tracked.
 */
object ActivityStackManager {

    /**
     * Touched only from the lifecycle callbacks and the callers, all on the main thread.
     */
    private val activities = mutableListOf<Activity>()

    /**
     * Keeps the callbacks registered at most once; a second registration would add every activity
     * twice.
     */
    private var initialized = false

    private val callbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activities.add(activity)
        }

        override fun onActivityDestroyed(activity: Activity) {
            // An activity is removed only when destroyed, so a finishing activity stays listed
            // until then; finishActivities skips it through isFinishing.
            activities.remove(activity)
        }

        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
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
     * Finishes every tracked activity whose class is exactly clazz (subclasses are kept).
     */
    fun finishActivities(clazz: Class<out Activity>) {
        // filter builds a separate list before any finish call, so the loop never walks the
        // tracked list itself.
        activities.filter { it.javaClass == clazz && !it.isFinishing }.forEach { it.finish() }
    }
}
