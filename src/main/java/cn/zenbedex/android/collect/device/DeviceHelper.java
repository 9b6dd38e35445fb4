package cn.zenbedex.android.collect.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import cn.zenbedex.android.shell.inter.InvokeHandler;
import cn.zenbedex.mobrisk.util.AppVersion;
import cn.zenbedex.mobrisk.util.ContextHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The readings behind the collection tasks. Each returns a map of what the device reports, in
 * reading order; a value the device refuses (missing permission, absent service) is left out.
 */
final class DeviceHelper {

    private DeviceHelper() {}

    /**
     * 安装包信息: package, version, install times and flags of the host app.
     */
    static Map<String, Object> getAppInfo(Context context) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("packageName", context.getPackageName());
        info.put("versionName", AppVersion.getVersionName(context));
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            long versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
            info.put("versionCode", versionCode);
            info.put("firstInstallTime", packageInfo.firstInstallTime);
            info.put("lastUpdateTime", packageInfo.lastUpdateTime);
            ApplicationInfo appInfo = context.getApplicationInfo();
            info.put("targetSdk", appInfo.targetSdkVersion);
            info.put("debuggable", (appInfo.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
            info.put("installer", pm.getInstallerPackageName(context.getPackageName()));
        } catch (Throwable ignored) {
            // Only the package name and version name are reported then.
        }
        return info;
    }

    /**
     * 设备信息: hardware and build identity, CPU count, memory and screen.
     */
    static Map<String, Object> getDeviceInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("brand", Build.BRAND);
        info.put("manufacturer", Build.MANUFACTURER);
        info.put("model", Build.MODEL);
        info.put("device", Build.DEVICE);
        info.put("product", Build.PRODUCT);
        info.put("board", Build.BOARD);
        info.put("hardware", Build.HARDWARE);
        info.put("fingerprint", Build.FINGERPRINT);
        List<String> abis = new ArrayList<>(Arrays.asList(Build.SUPPORTED_ABIS));
        info.put("abis", abis);
        Runtime runtime = Runtime.getRuntime();
        info.put("cpuCount", runtime.availableProcessors());
        info.put("maxMemory", runtime.maxMemory());
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        info.put("screen", metrics.widthPixels + "x" + metrics.heightPixels);
        info.put("density", metrics.density);
        info.put("densityDpi", metrics.densityDpi);
        Context context = ContextHolder.getContext();
        if (context != null) {
            info.put("androidId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
        }
        return info;
    }

    /**
     * 联网状态: the active connection and the Wi-Fi radio.
     */
    static Map<String, Object> getNetworkInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        Context context = ContextHolder.getContext();
        if (context == null) {
            return info;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = (NetworkInfo) invoke(new ActiveNetworkHandler(connectivityManager));
        info.put("connected", networkInfo != null && networkInfo.isConnected());
        if (networkInfo != null) {
            info.put("type", networkInfo.getTypeName());
            info.put("subtype", networkInfo.getSubtypeName());
        }
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        Object wifiEnabled = invoke(new WifiEnabledHandler(wifiManager));
        if (wifiEnabled != null) {
            info.put("wifiEnabled", wifiEnabled);
        }
        WifiInfo wifiInfo = (WifiInfo) invoke(new WifiInfoHandler(wifiManager));
        if (wifiInfo != null) {
            info.put("ssid", wifiInfo.getSSID());
            info.put("bssid", wifiInfo.getBSSID());
            info.put("rssi", wifiInfo.getRssi());
            info.put("linkSpeed", wifiInfo.getLinkSpeed());
            info.put("wifiIp", toIpv4(wifiInfo.getIpAddress()));
        }
        return info;
    }

    /**
     * 系统信息: OS version, kernel, locale, time zone and uptime.
     */
    static Map<String, Object> getSystemInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("osVersion", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        info.put("securityPatch", Build.VERSION.SECURITY_PATCH);
        info.put("buildId", Build.ID);
        info.put("buildTags", Build.TAGS);
        info.put("buildType", Build.TYPE);
        info.put("kernel", System.getProperty("os.version"));
        info.put("vm", System.getProperty("java.vm.version"));
        info.put("locale", Locale.getDefault().toString());
        TimeZone timeZone = TimeZone.getDefault();
        info.put("timeZone", timeZone.getID());
        info.put("timeZoneOffset", timeZone.getOffset(System.currentTimeMillis()));
        long uptime = SystemClock.elapsedRealtime();
        info.put("uptime", uptime);
        info.put("bootTime", System.currentTimeMillis() - uptime);
        return info;
    }

    /**
     * 通讯信息: SIM and carrier as the telephony service reports them without phone-state
     * permission.
     */
    static Map<String, Object> getTelephonyInfo(Context context, TelephonyManager telephonyManager) {
        Map<String, Object> info = new LinkedHashMap<>();
        if (telephonyManager == null) {
            return info;
        }
        info.put("simState", telephonyManager.getSimState());
        info.put("simOperator", telephonyManager.getSimOperator());
        info.put("simOperatorName", telephonyManager.getSimOperatorName());
        info.put("simCountryIso", telephonyManager.getSimCountryIso());
        info.put("networkOperator", telephonyManager.getNetworkOperator());
        info.put("networkOperatorName", telephonyManager.getNetworkOperatorName());
        info.put("networkCountryIso", telephonyManager.getNetworkCountryIso());
        info.put("phoneType", telephonyManager.getPhoneType());
        info.put("roaming", telephonyManager.isNetworkRoaming());
        Object phoneCount = invoke(new PhoneCountHandler(telephonyManager));
        if (phoneCount != null) {
            info.put("phoneCount", phoneCount);
        }
        return info;
    }

    /**
     * Runs a deferred lookup; a refused or failed one gives null.
     */
    private static Object invoke(InvokeHandler handler) {
        try {
            return handler.invoke();
        } catch (Throwable e) {
            return null;
        }
    }

    // WifiInfo keeps the address as a little-endian int.
    private static String toIpv4(int address) {
        return (address & 0xff) + "." + ((address >> 8) & 0xff) + "." + ((address >> 16) & 0xff) + "." + ((address >> 24) & 0xff);
    }
}
