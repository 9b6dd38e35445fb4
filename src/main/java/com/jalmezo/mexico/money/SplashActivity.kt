/*
 * Launch screen that routes the user onward and reports how long it was shown. Each onResume runs
 * checkStatus, which opens the permission statement, the main screen or phone input depending on a
 * stored flag and UserSession, then finishes. A launcher start while the app already has a task
 * skips the theme and routes at once. startTime is set on create or start and cleared by
 * reportSplashDuration, so each visible period is reported once.
 */
package com.jalmezo.mexico.money

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cynetra.credito.cash.rapido.holapresto.R
import logging.Logger
import com.jalmezo.mexico.third.EventTracker
import com.jalmezo.mexico.util.RouteUtil
import com.jalmezo.mexico.util.SPUtil
import com.jalmezo.mexico.util.UserSession
import com.alibaba.android.arouter.launcher.ARouter

class SplashActivity : AppCompatActivity() {
   /**
    * Zero means no period is being timed; set in onCreate or onStart, reset after reporting.
    */
   var startTime = 0L
   
    companion object {
    }

    private fun initData() {
        Logger.d("SplashActivity","initData...")
        checkStatus()
    }

    private fun handleDeepLink() {
        Logger.d("SplashActivity","deepLink...")
        checkStatus()
    }

    private fun navigateToPhoneInput() {
        ARouter.getInstance().build("/my/InputPhoneActivity").navigation()
    }

    private fun forwardIntentExtras() {
        RouteUtil.toMainActivityWithBundle(intent.extras)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        // Not being task root on a launcher MAIN intent means the app already has a task, so the
        // splash screen routes and closes without showing itself.
        if (!isTaskRoot && intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == intent.action) {
            handleDeepLink()
            finish()
            return
        }
        setTheme(R.style.AppLaunchTheme)
    }


    override fun onDestroy() {
        super.onDestroy()
        reportSplashDuration()
    }

    override fun onResume() {
        super.onResume()
        Logger.d("SplashActivity", "onResume...")
        initData()
    }


    override fun onStart() {
        // Restarts timing after onStop has reported and cleared it, e.g. when the user comes back
        // to the screen.
        if (startTime == 0L) {
            startTime = System.currentTimeMillis()
        }
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        reportSplashDuration()

    }



    fun reportSplashDuration(){
        // Called from both onStop and onDestroy; the zero check and the reset stop the second call
        // from sending a duplicate event.
        if (startTime == 0L){
         return
        }
     val map = mutableMapOf<String,Any>()
        map["start_time"]=startTime.toString()
        map["end_time"]=System.currentTimeMillis().toString()
        EventTracker.trackPageViewEvent("start",map)
        startTime = 0
    }
    fun checkStatus() {
        Logger.d("SplashActivity","checkStatus...")
        // Without the stored permission flag (default false) the permission statement comes first;
        // with it, a known app channel leads to the main screen with the launch extras, otherwise
        // to phone input.
        if (SPUtil("commonKeyData").getBoolean("is_show_permission",false)) {
            if (UserSession.hasAppChannel()) {
                forwardIntentExtras()
            } else {
                navigateToPhoneInput()
            }
        }else{
            ARouter.getInstance()
                .build("/money/PermissionStatementActivity")
                .navigation()
        }

        // Finishes in every branch, so the splash screen is not left on the back stack.
        finish()
    }
}
