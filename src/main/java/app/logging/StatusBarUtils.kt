/*
 * Window and view helpers for the status bar: they read its height, let content draw under it,
 * choose its fill colour and icon shade, and switch the root view's insets padding. The functions
 * share no state. Each acts on the activity's window at the moment of the call, so a later call
 * overrides what an earlier one set.
 */
package app.logging

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

/**
 * Height of the system status bar in pixels, from the framework's status_bar_height dimension; 0
 * when the platform does not define it.
 */
fun getStatusBarHeight(context: Context): Int {
    val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
}

/**
 * Lets the page draw under a fully transparent status bar; views that should stay clear of it need
 * top padding (see BaseActivity.setStatusBarPadding) or fitsSystemWindows.
 */
fun makeStatusBarTransparent(activity: Activity) {
    val window = activity.window
    // The translucent flag would make the system paint its own scrim and ignore statusBarColor, so
    // it is cleared before the colour is set.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // statusBarColor only takes effect while the window draws the system bar backgrounds itself.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * isLight true asks for dark status bar icons (for a light background), false for light icons.
 * Returns false where the platform cannot change the icon colour (before Android 6.0).
 */
fun setLightStatusBar(activity: Activity, isLight: Boolean): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
        return false
    }
    val window = activity.window
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = isLight
    return true
}

/**
 * Fills the status bar with a colour value (ARGB, not a resource id), e.g. 0x55000000.
 */
fun setStatusBarColor(activity: Activity, color: Int) {
    val window = activity.window
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
}

/**
 * Sets fitsSystemWindows on the page's root view (the first child of the content frame), so with
 * true the root is padded clear of the system bars and with false it runs under them.
 */
fun setFitSystemWindows(activity: Activity, isFitSystemWindows: Boolean) {
    val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
    // Returns quietly when the content frame has no child yet, for example before setContentView.
    val root = content.getChildAt(0) ?: return
    root.fitsSystemWindows = isFitSystemWindows
    // Insets are dispatched again so the changed flag applies now, not at the next layout that
    // happens to deliver insets.
    ViewCompat.requestApplyInsets(root)
}

/**
 * Status bar icon mode for pages that draw their own header under the bar: isLight true gives dark
 * icons, false light icons.
 */
fun setStatusBarMode(activity: Activity, isLight: Boolean) {
    // The Boolean from setLightStatusBar is dropped, so before Android 6.0 this call does nothing
    // and reports nothing.
    setLightStatusBar(activity, isLight)
}
