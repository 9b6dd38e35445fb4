/*
 * Application entry point. onCreate stores itself in the companion's instance first. It then sets
 * up the activity stack, app-state and router helpers, the Firebase and Facebook SDKs, and finally
 * the event tracker, whose host comes from a system property.
 */
package com.jalmezo.mexico.base

import android.app.Application
import analytics.bridge.EventManagerUtils
import appstate.AppStateDispatcher
import com.bridenia.basic.manager.ActivityStackManager
import com.alibaba.android.arouter.launcher.ARouter
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.jalmezo.mexico.AppKeyProvider
import com.jalmezo.mexico.AppSettings

/**
 * The app's base Application: keeps the one instance that the app's code reaches, and starts the router that every
 * screen navigates with.
 */
open class MexApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // Set before any other setup, so the helpers started below can already reach the
        // application through the companion.
        instance = this
        ActivityStackManager.init(this)
        AppStateDispatcher.init(this)
        ARouter.init(this)
        // On a device FirebaseInitProvider and FacebookInitProvider have already set these SDKs up from their settings
        // (these calls then do nothing); hosts that create no content providers get them here, before any event.
        FirebaseApp.initializeApp(this)
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
        // The event tracker's host is a setting; with none, events go to the analytics SDKs only.
        val trackHost = System.getProperty(TRACK_HOST_PROPERTY, "")
        EventManagerUtils.init(
            this, trackHost, trackHost, AppKeyProvider.appKey,
            AppSettings.userMid, AppSettings.userNo, AppSettings.staticKey
        )
    }

    companion object {
        const val TRACK_HOST_PROPERTY = "mexico.track.host"

        /**
         * Reading this before onCreate has run throws UninitializedPropertyAccessException, and
         * only this class can assign it.
         */
        @JvmStatic
        lateinit var instance: MexApplication
            private set

        @JvmStatic
        fun instance(): MexApplication = instance

        @JvmStatic
        fun getContext(): MexApplication = instance
    }
}
