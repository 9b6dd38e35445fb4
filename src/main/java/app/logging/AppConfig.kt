package app.logging

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.deviceinfo.DeviceInfoUtil
import appstate.AppStateDispatcher
import com.bridenia.basic.extension.areNotificationsEnabled
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.base.MexApplication
import com.jalmezo.mexico.util.SPUtil
import com.jalmezo.mexico.util.isKeyLabeled
import logging.Logger

/**
 * App-wide checks on the device, its settings and the session, read fresh on every call.
 */
object AppConfig {

    private const val TAG = "AppConfig"

    /**
     * True while the app runs against a test host saved on the test page (TestInfoActivity).
     */
    fun isTestEnv(): Boolean =
        !SPUtil("testKeyData").getString("test_host").isNullOrEmpty()

    /**
     * True unless a test host is saved, i.e. the app talks to the production backend.
     */
    fun isProduction(): Boolean = !isTestEnv()

    fun getPackageName(context: Context): String = context.packageName

    /**
     * True unless the system night mode is on.
     */
    fun isLightTheme(context: Context): Boolean {
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return nightMode != Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * The page can draw under a transparent status bar (Android 5.0+) and the bar has a height to
     * pad for.
     */
    fun isStatusBarSupported(context: Context): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getStatusBarHeight(context) > 0
    }

    /**
     * The device can switch the status bar icons to dark (Android 6.0+), so a light page can run
     * under the bar.
     */
    fun isSupportedDevice(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        return context.areNotificationsEnabled()
    }

    /**
     * The user has granted this app fine or coarse location.
     */
    fun isLocationEnabled(context: Context): Boolean {
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
                isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * The user has granted this app the camera.
     */
    fun isCameraEnabled(): Boolean {
        return isGranted(MexApplication.getContext(), Manifest.permission.CAMERA)
    }

    /**
     * No usable network connection right now.
     */
    fun isNetworkError(context: Context): Boolean {
        return !DeviceInfoUtil(context).isNetworkAvailable()
    }

    /**
     * The login session is gone: no user mid is held, so requests go out without a user.
     */
    fun isTokenExpired(context: Context): Boolean {
        return AppSettings.userMid.isBlank()
    }

    /**
     * True once after each return of the app from the background (the data shown may be stale),
     * then false until the next return.
     */
    fun isNeedRefresh(): Boolean {
        return AppStateDispatcher.consumeReturnedFromBackground()
    }

    /**
     * Opens the link in the device's browser (or whichever app handles it); does nothing but log
     * when no app can.
     */
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.e(TAG, "no app can open $url")
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    fun callPhone(context: Context, phone: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Logger.e(TAG, "no dialer: ${e.message}")
        }
    }

    /**
     * A debuggable build (a test build). The login then leaves out the last-digit grayscale rollout.
     */
    fun isTestMode(): Boolean =
        (MexApplication.getContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * A build that is not debuggable; it shows no entry to the test-environment page.
     */
    fun isReleaseBuild(): Boolean = !isTestMode()

    /**
     * The A/B split (shuntList) put this install in the grayscale group of the login code, which
     * reads the SMS through the SMS User Consent API.
     */
    fun isGrayscaleEnabled(): Boolean = isKeyLabeled("APP_USER_PHONE_RANDOM_NUMBER")

    /**
     * Installed under another application id than the main brand's (the app namespace), i.e. the
     * second brand, whose SMS carry the other brand name.
     */
    fun isSecondaryBrand(context: Context): Boolean =
        context.packageName != R::class.java.name.substringBeforeLast('.')

    /**
     * The device gives its own number from the SIM (phone-number permission granted and a line-1
     * number present), so the number needs no phone-number hint.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun isDeviceSupported(context: Context): Boolean {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        if (!isGranted(context, permission)) return false
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        return try {
            !telephony.line1Number.isNullOrBlank()
        } catch (e: SecurityException) {
            false
        }
    }

    private fun isGranted(context: Context, permission: String): Boolean {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
