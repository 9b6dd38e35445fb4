/*
 * Answers yes/no questions for the UI about the build, device, network, permissions, session and
 * the user's last order, and opens a few system pages. Nearly every check reads its source anew:
 * system services, saved preferences, UserSession or DeviceInfoUtil. Only two things are kept in
 * this object: the last tap time of each caller for isFastDoubleClick, and the order handed to
 * rememberLastOrder. isApproved, isInReview, isRejected and isPending answer false until
 * rememberLastOrder has stored an order. Calls that start activities catch only
 * ActivityNotFoundException and log it.
 */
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
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.CalendarContract
import android.provider.Settings
import android.os.SystemClock
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.deviceinfo.DeviceInfoUtil
import appstate.AppStateDispatcher
import com.bridenia.basic.extension.areNotificationsEnabled
import com.bridenia.basic.extension.isActivityAlive
import com.cynetra.credito.cash.rapido.holapresto.R
import com.jalmezo.mexico.AppSettings
import com.jalmezo.mexico.base.MexApplication
import com.jalmezo.mexico.isUnderReview
import com.jalmezo.mexico.model.OrderModel
import com.jalmezo.mexico.util.LoanSuperProductStore
import com.jalmezo.mexico.util.SPUtil
import com.jalmezo.mexico.util.UserSession
import com.jalmezo.mexico.util.isKeyLabeled
import com.lanvaza.lib.jni.guard.SecurityCheckUtil
import logging.Logger
import java.util.WeakHashMap

/**
 * App-wide checks on the device, its settings and the session, read fresh on every call.
 */
object AppConfig {

    private const val TAG = "AppConfig"

    /** Taps closer together than this count as one double tap in [isFastDoubleClick]. */
    private const val FAST_CLICK_INTERVAL_MS = 500L

    /** The last call of [isFastDoubleClick] of each caller. */
    private val lastClickTimes = WeakHashMap<Any, Long>()

    /**
     * The user's last order as the backend last sent it (ProjectBaseVM.queryStatus); null until a
     * status query has answered in this process, or when the user has no order.
     */
    @Volatile
    private var lastOrder: OrderModel? = null

    /**
     * True while the app runs against a test host saved on the test page (TestInfoActivity).
     */
    fun isTestEnv(): Boolean =
        !SPUtil("testKeyData").getString("test_host").isNullOrEmpty()

    /**
     * True unless a test host is saved, i.e. the app talks to the production backend.
     */
    fun isProduction(): Boolean = !isTestEnv()

    /**
     * The id the app was installed under; this can differ from the package R is generated in,
     * which is what isSecondaryBrand compares against.
     */
    fun getPackageName(context: Context): String = context.packageName

    /**
     * True unless the system night mode is on.
     */
    fun isLightTheme(context: Context): Boolean {
        // Masking keeps only the night bits of uiMode: UI_MODE_NIGHT_YES, UI_MODE_NIGHT_NO or
        // UI_MODE_NIGHT_UNDEFINED.
        val nightMode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        // Only YES counts as night, so an undefined mode reads as light.
        return nightMode != Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * The page can draw under a transparent status bar (Android 5.0+) and the bar has a height to
     * pad for.
     */
    fun isStatusBarSupported(context: Context): Boolean {
        // The && short-circuits, so below API 21 the status bar height is never read.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getStatusBarHeight(context) > 0
    }

    /**
     * The device can switch the status bar icons to dark (Android 6.0+), so a light page can run
     * under the bar.
     */
    fun isSupportedDevice(): Boolean {
        // API 23 is where View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR became available.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    fun areNotificationsEnabled(context: Context): Boolean {
        // This calls the imported Context extension, not this function: the member takes the
        // context as a parameter, so the receiver call does not resolve to it and does not
        // recurse.
        return context.areNotificationsEnabled()
    }

    /**
     * The user has granted this app fine or coarse location.
     */
    fun isLocationEnabled(context: Context): Boolean {
        // Only permission grants are checked, and whether the device's location setting is on is
        // not read. Either permission is enough, and fine location is checked first.
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION) ||
                isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * The user has granted this app the camera.
     */
    fun isCameraEnabled(): Boolean {
        // The context comes from MexApplication.getContext(), so callers need not pass one.
        return isGranted(MexApplication.getContext(), Manifest.permission.CAMERA)
    }

    /**
     * No usable network connection right now.
     */
    fun isNetworkError(context: Context): Boolean {
        // This is the exact inverse of isNetworkAvailable, and each call builds a new
        // DeviceInfoUtil.
        return !DeviceInfoUtil(context).isNetworkAvailable()
    }

    /**
     * The login session is gone: no user mid is held, so requests go out without a user.
     */
    fun isTokenExpired(context: Context): Boolean {
        // isBlank also counts a mid made only of whitespace as missing, so "  " reads as expired.
        return AppSettings.userMid.isBlank()
    }

    /**
     * True once after each return of the app from the background (the data shown may be stale),
     * then false until the next return.
     */
    fun isNeedRefresh(): Boolean {
        // Consuming resets the flag, so when two callers ask after one return, only the first sees
        // true.
        return AppStateDispatcher.consumeReturnedFromBackground()
    }

    /**
     * Opens the link in the device's browser (or whichever app handles it); does nothing but log
     * when no app can.
     */
    fun openUrl(context: Context, url: String) {
        // Uri.parse does not check the url, so a url that no app can handle ends in the catch
        // below.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Starting an activity from a non-Activity context, such as the application or a service,
        // needs FLAG_ACTIVITY_NEW_TASK or the platform throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // Only a missing handler is caught; other failures from startActivity reach the
            // caller.
            Logger.e(TAG, "no app can open $url")
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    fun callPhone(context: Context, phone: String) {
        // ACTION_DIAL only fills in the dialer and needs no call permission, so the user still
        // places the call. NEW_TASK is added for every context here, an Activity included.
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
        // READ_PHONE_NUMBERS exists from API 26; before that, READ_PHONE_STATE grants access to
        // the line-1 number.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        if (!isGranted(context, permission)) return false
        // A missing telephony service gives false instead of throwing.
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        return try {
            // A null or blank number reads as unsupported even when the permission is granted.
            !telephony.line1Number.isNullOrBlank()
        } catch (e: SecurityException) {
            // The grant can be revoked between the check and the read, which throws
            // SecurityException; that case reads as unsupported too.
            false
        }
    }

    /**
     * A debuggable build of the app the context belongs to.
     */
    fun isDebug(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * A release build talking to the production backend.
     */
    fun isRelease(context: Context): Boolean = !isDebug(context) && isProduction()

    /**
     * A release build pointed at a test host from the test page: a build handed out for testing.
     */
    fun isBeta(): Boolean = isReleaseBuild() && isTestEnv()

    /**
     * The system night mode is on.
     */
    fun isDarkTheme(context: Context): Boolean = !isLightTheme(context)

    /**
     * Coupon rows draw the selection by swapping their background pieces; in night mode they use
     * the selected state of their state drawables instead.
     */
    fun isEnabled(context: Context): Boolean = !isDarkTheme(context)

    /**
     * The activity can still run UI work (animations): it is neither finishing nor destroyed.
     */
    fun onAppStateChanged(activity: Activity): Boolean = activity.isActivityAlive()

    /**
     * True for the second of two calls of the same [caller] less than [FAST_CLICK_INTERVAL_MS]
     * apart; a call that is not fast is recorded as the caller's last one.
     */
    @Synchronized
    fun isFastDoubleClick(caller: Any): Boolean {
        // elapsedRealtime does not move when the wall clock is changed, so a clock change cannot
        // fake or hide a double tap.
        val now = SystemClock.elapsedRealtime()
        val last = lastClickTimes[caller]
        // Example: taps at 10000 and 10300 give false and then true. A fast tap does not update
        // the stored time, so a third tap at 10600 is 600 ms after the first and gives false.
        if (last != null && now - last < FAST_CLICK_INTERVAL_MS) {
            return true
        }
        // Caller keys are held weakly, so a caller nothing else refers to leaves the map by
        // itself.
        lastClickTimes[caller] = now
        return false
    }

    /**
     * The network the device uses has a connection (of any kind).
     */
    fun isNetworkAvailable(context: Context): Boolean = DeviceInfoUtil(context).isNetworkAvailable()

    /**
     * The active network is a Wi-Fi network.
     */
    fun isWifiConnected(context: Context): Boolean = activeNetworkHas(context, NetworkCapabilities.TRANSPORT_WIFI)

    /**
     * The active network runs through a VPN.
     */
    fun isVpnActive(context: Context): Boolean = activeNetworkHas(context, NetworkCapabilities.TRANSPORT_VPN)

    /**
     * An HTTP proxy is set for this process (the system proxy settings).
     */
    fun isProxyEnabled(): Boolean = ProxyUtils.isProxyEnabled(MexApplication.getContext())

    /**
     * The device is rooted (su binaries or a test-keys build).
     */
    fun isRooted(context: Context): Boolean = SecurityCheckUtil.getSingleInstance().isRoot()

    /**
     * The app runs on an emulator rather than a real device.
     */
    fun isEmulator(context: Context): Boolean = DeviceInfoUtil(context).isEmulator()

    /**
     * The mobile network the device is on belongs to another country than Mexico; false when the
     * country is unknown (no SIM or network).
     */
    fun isOverseaUser(context: Context): Boolean {
        // Each call builds a DeviceInfoUtil and asks it for the network country.
        val country = DeviceInfoUtil(context).getNetworkCountry()
        // Example: "MX" or "mx" gives false, "US" gives true, and "NA", the unknown value, gives
        // false.
        return country != "NA" && !country.equals("mx", true)
    }

    /**
     * The user has submitted no application step yet.
     */
    fun isNewUser(): Boolean {
        val step = UserSession.getUserInfo().step
        // Example: a step of null, "" or "0" means a new user; "1" or "00" does not, because the
        // comparison is on text.
        return step.isNullOrEmpty() || step == "0"
    }

    /**
     * The job step takes the company's name and address with an employee's answers (JobActivity
     * shows that block for work type 2 only).
     */
    fun isEmployeeMode(context: Context): Boolean = true

    /**
     * The backend asks for the permissions to be granted before an application
     * (APP_HOME_APPLY_PERMISSIONS is "1").
     */
    fun isAuthEnabled(): Boolean = UserSession.getAppConfig()?.APP_HOME_APPLY_PERMISSIONS == "1"

    /**
     * The bank picker lists every bank in one list, without the commonly used section
     * (APP_SHOW_ALL_BANKS is "1").
     */
    fun isShowAllBanks(): Boolean = UserSession.getAppConfig()?.APP_SHOW_ALL_BANKS == "1"

    /**
     * The device has a calendar to put the reminder event in.
     */
    fun isReminderEnabled(): Boolean =
        MexApplication.getContext().packageManager.resolveContentProvider(CalendarContract.AUTHORITY, 0) != null

    /**
     * The user has a loan-market (super product) profile, so the order list comes from the
     * loan-market order service (LoanOrderApi.listLoanOrders).
     */
    fun isLoanOrderRouteEnabled(): Boolean = !LoanSuperProductStore.getUserInfo().mid.isNullOrEmpty()

    /**
     * The main profile itself is marked as a loan-market one (superProduct "true"), so its orders
     * come from the loan-market order service too.
     */
    fun isMainOrderRouteEnabled(): Boolean = UserSession.getUserInfo().superProduct == "true"

    /** The main brand's pages show their title as text. */
    fun isTitleTextApp(context: Context): Boolean = !isSecondaryBrand(context)

    /** Installs that came through a known channel (an install referrer was saved) show text titles. */
    fun isTitleTextChannel(context: Context): Boolean =
        !SPUtil("commonKeyData").getString("CHANNEL").isNullOrEmpty()

    /** Test builds always show text titles. */
    fun isTitleTextBuild(): Boolean = isTestMode()

    /** The second brand's pages show a title icon instead of text. */
    fun isTitleIconApp(context: Context): Boolean = isSecondaryBrand(context)

    /**
     * Keeps the last order the backend sent for the order-state checks below.
     */
    fun rememberLastOrder(order: OrderModel?) {
        // lastOrder is @Volatile, so the order set here is seen by checks on other threads;
        // passing null clears it.
        lastOrder = order
    }

    /**
     * The last order passed review: it is being disbursed or is to be repaid.
     */
    fun isApproved(context: Context): Boolean {
        // With no order remembered the answer is false; otherwise either the disbursing state or
        // the repayment state counts.
        val order = lastOrder ?: return false
        return order.isStateLoanIn || order.isStateRepayment
    }

    /**
     * The last order is under review with the user status "12".
     */
    fun isUnderReview(context: Context): Boolean = lastOrder.isUnderReview()

    /**
     * The last order is in one of the review states (INIT, APPLY, EXECUTING).
     */
    fun isInReview(context: Context): Boolean = lastOrder?.isStatUenderReview == true

    /**
     * The last order was refused.
     */
    fun isRejected(context: Context): Boolean = lastOrder?.isStateRefused == true

    /**
     * The last order waits for the review to run (EXECUTING).
     */
    fun isPending(): Boolean = lastOrder?.isExecutingStatus() == true

    /**
     * Opens the system page of this app's notification settings (the app details page before
     * Android 8).
     */
    fun openNotificationSettings(activity: Activity) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${activity.packageName}"))
        }
        // The page is started from an Activity, so unlike callPhone no NEW_TASK flag is added.
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // A device with neither settings page only logs.
            Logger.e(TAG, "no notification settings page: ${e.message}")
        }
    }

    private fun activeNetworkHas(context: Context, transport: Int): Boolean {
        // as? gives null when the service is missing, and the function then returns false instead
        // of throwing.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        // Null capabilities give false, so an absent or unknown network counts as lacking the
        // transport.
        val capabilities = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return capabilities.hasTransport(transport)
    }

    private fun isGranted(context: Context, permission: String): Boolean {
        // checkSelfPermission answers GRANTED or DENIED, and anything but GRANTED gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }
}
