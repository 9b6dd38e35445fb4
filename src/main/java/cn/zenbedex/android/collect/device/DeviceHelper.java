package cn.zenbedex.android.collect.device;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.LocaleList;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;
import cn.zenbedex.mobrisk.util.AppVersion;
import cn.zenbedex.mobrisk.util.ContextHolder;

import java.nio.charset.Charset;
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
        Context context = ContextHolder.getContext();
        if (context == null) {
            return new LinkedHashMap<>();
        }
        return getNetworkInfo(context,
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE),
                (WifiManager) context.getSystemService(Context.WIFI_SERVICE));
    }

    /**
     * 联网状态 read through the given services.
     */
    static Map<String, Object> getNetworkInfo(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        Map<String, Object> info = new LinkedHashMap<>();
        NetworkInfo networkInfo = (NetworkInfo) invoke(new ActiveNetworkHandler(connectivityManager));
        info.put("connected", networkInfo != null && networkInfo.isConnected());
        if (networkInfo != null) {
            info.put("type", networkInfo.getTypeName());
            info.put("subtype", networkInfo.getSubtypeName());
        }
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
     * 系统设置: developer, adb, airplane, brightness, screen timeout, automatic time and the other
     * switches the user set; a setting the device does not have is left out.
     */
    static Map<String, Object> collectSettingsInfo(Context context) {
        Map<String, Object> info = new LinkedHashMap<>();
        android.content.ContentResolver resolver = context.getContentResolver();
        putSetting(info, "adbEnabled", Settings.Global.getString(resolver, Settings.Global.ADB_ENABLED));
        putSetting(info, "developerOptions", Settings.Global.getString(resolver, Settings.Global.DEVELOPMENT_SETTINGS_ENABLED));
        putSetting(info, "airplaneMode", Settings.Global.getString(resolver, Settings.Global.AIRPLANE_MODE_ON));
        putSetting(info, "autoTime", Settings.Global.getString(resolver, Settings.Global.AUTO_TIME));
        putSetting(info, "autoTimeZone", Settings.Global.getString(resolver, Settings.Global.AUTO_TIME_ZONE));
        putSetting(info, "stayOnWhilePluggedIn", Settings.Global.getString(resolver, Settings.Global.STAY_ON_WHILE_PLUGGED_IN));
        putSetting(info, "mockLocation", Settings.Secure.getString(resolver, Settings.Secure.ALLOW_MOCK_LOCATION));
        putSetting(info, "accessibilityEnabled", Settings.Secure.getString(resolver, Settings.Secure.ACCESSIBILITY_ENABLED));
        putSetting(info, "defaultInputMethod", Settings.Secure.getString(resolver, Settings.Secure.DEFAULT_INPUT_METHOD));
        putSetting(info, "screenBrightness", Settings.System.getString(resolver, Settings.System.SCREEN_BRIGHTNESS));
        putSetting(info, "screenBrightnessMode", Settings.System.getString(resolver, Settings.System.SCREEN_BRIGHTNESS_MODE));
        putSetting(info, "screenOffTimeout", Settings.System.getString(resolver, Settings.System.SCREEN_OFF_TIMEOUT));
        putSetting(info, "timeFormat", Settings.System.getString(resolver, Settings.System.TIME_12_24));
        putSetting(info, "fontScale", Settings.System.getString(resolver, Settings.System.FONT_SCALE));
        return info;
    }

    /**
     * 语言信息: the default locale and the locales the configuration lists, in preference order.
     */
    static Map<String, Object> collectLocaleInfo(Context context) {
        Map<String, Object> info = new LinkedHashMap<>();
        Locale locale = Locale.getDefault();
        info.put("locale", locale.toLanguageTag());
        info.put("language", locale.getLanguage());
        info.put("country", locale.getCountry());
        info.put("displayLanguage", locale.getDisplayLanguage());
        info.put("displayCountry", locale.getDisplayCountry());
        Configuration configuration = context.getResources().getConfiguration();
        List<String> locales = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList list = configuration.getLocales();
            for (int i = 0; i < list.size(); i++) {
                locales.add(list.get(i).toLanguageTag());
            }
        } else {
            locales.add(configuration.locale.toLanguageTag());
        }
        info.put("locales", locales);
        return info;
    }

    /**
     * SIM卡信息: the state of each slot, and the active subscriptions when phone-state permission
     * is granted.
     */
    static Map<String, Object> collectSimInfo(Context context) {
        Map<String, Object> info = new LinkedHashMap<>();
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return info;
        }
        info.put("hasIccCard", telephonyManager.hasIccCard());
        Object phoneCount = invoke(new PhoneCountHandler(telephonyManager));
        int slots = phoneCount instanceof Integer ? (Integer) phoneCount : 1;
        List<Integer> slotStates = new ArrayList<>();
        for (int slot = 0; slot < slots; slot++) {
            slotStates.add(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? telephonyManager.getSimState(slot) : telephonyManager.getSimState());
        }
        info.put("slotStates", slotStates);
        if (hasPermission(context, Manifest.permission.READ_PHONE_STATE)) {
            SubscriptionManager subscriptionManager =
                    (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            if (subscriptionManager != null) {
                try {
                    info.put("activeSubscriptions", subscriptionManager.getActiveSubscriptionInfoCount());
                } catch (Throwable ignored) {
                    // Refused by the device despite the permission: left out.
                }
            }
        }
        return info;
    }

    /**
     * 进程信息: ids and name of the host process and how the system ranks its memory.
     */
    static Map<String, Object> collectProcessInfo(Context context) {
        Map<String, Object> info = new LinkedHashMap<>();
        int pid = Process.myPid();
        info.put("pid", pid);
        info.put("uid", Process.myUid());
        info.put("threads", Thread.activeCount());
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == pid) {
                        info.put("processName", process.processName);
                        info.put("importance", process.importance);
                    }
                }
            }
            info.put("memoryClass", activityManager.getMemoryClass());
            info.put("lowRamDevice", activityManager.isLowRamDevice());
        }
        return info;
    }

    /**
     * 存储信息: total and free bytes of the data partition and of the external storage when it is
     * mounted.
     */
    static Map<String, Object> getStorageInfo(Context context) {
        Map<String, Object> info = new LinkedHashMap<>();
        StatFs data = new StatFs(Environment.getDataDirectory().getPath());
        info.put("dataTotal", data.getTotalBytes());
        info.put("dataFree", data.getAvailableBytes());
        String state = Environment.getExternalStorageState();
        info.put("externalState", state);
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            StatFs external = new StatFs(Environment.getExternalStorageDirectory().getPath());
            info.put("externalTotal", external.getTotalBytes());
            info.put("externalFree", external.getAvailableBytes());
        }
        return info;
    }

    /**
     * 传感器和屏幕: the sensors the device has (type, name, vendor) and the real size, refresh rate
     * and rotation of the default display.
     */
    static Map<String, Object> getSensorDisplayInfo(SensorManager sensorManager, WindowManager windowManager) {
        Map<String, Object> info = new LinkedHashMap<>();
        if (sensorManager != null) {
            List<Map<String, Object>> sensors = new ArrayList<>();
            for (Sensor sensor : sensorManager.getSensorList(Sensor.TYPE_ALL)) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("type", sensor.getType());
                item.put("name", sensor.getName());
                item.put("vendor", sensor.getVendor());
                sensors.add(item);
            }
            info.put("sensorCount", sensors.size());
            info.put("sensors", sensors);
        }
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);
            info.put("realScreen", metrics.widthPixels + "x" + metrics.heightPixels);
            info.put("xdpi", metrics.xdpi);
            info.put("ydpi", metrics.ydpi);
            info.put("refreshRate", display.getRefreshRate());
            info.put("rotation", display.getRotation());
        }
        return info;
    }

    /**
     * 运行状态: device memory as the system reports it and the battery level and charging state.
     */
    static Map<String, Object> getRuntimeInfo(Context context) {
        Map<String, Object> info = new LinkedHashMap<>();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);
            info.put("totalMem", memoryInfo.totalMem);
            info.put("availMem", memoryInfo.availMem);
            info.put("lowMemory", memoryInfo.lowMemory);
        }
        Runtime runtime = Runtime.getRuntime();
        info.put("heapTotal", runtime.totalMemory());
        info.put("heapFree", runtime.freeMemory());
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            if (level >= 0 && scale > 0) {
                info.put("batteryLevel", level * 100 / scale);
            }
            info.put("batteryPlugged", battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0));
            info.put("batteryStatus", battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1));
        }
        return info;
    }

    /**
     * 位置信息: the enabled providers and, with a location permission, the freshest last known
     * position of any of them.
     */
    static Map<String, Object> getLocationInfo(Context context, LocationManager locationManager) {
        Map<String, Object> info = new LinkedHashMap<>();
        if (locationManager == null) {
            return info;
        }
        List<String> providers = locationManager.getProviders(true);
        info.put("enabledProviders", providers);
        if (hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            Location best = null;
            for (String provider : providers) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            if (best != null) {
                info.put("latitude", best.getLatitude());
                info.put("longitude", best.getLongitude());
                info.put("accuracy", best.getAccuracy());
                info.put("provider", best.getProvider());
                info.put("time", best.getTime());
            }
        }
        return info;
    }

    /**
     * The application context of the host app; the given context when it has none.
     */
    static Context getAppContext(Context context) {
        Context appContext = context.getApplicationContext();
        return appContext != null ? appContext : context;
    }

    /**
     * 应用信息: what the host app's ApplicationInfo says about it (process, uid, SDK levels,
     * install paths and flags).
     */
    static Map<String, Object> getApplicationInfo(Context context) {
        Map<String, Object> info = new LinkedHashMap<>();
        ApplicationInfo appInfo = context.getApplicationInfo();
        info.put("packageName", appInfo.packageName);
        info.put("processName", appInfo.processName);
        info.put("className", appInfo.className);
        info.put("uid", appInfo.uid);
        info.put("targetSdk", appInfo.targetSdkVersion);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            info.put("minSdk", appInfo.minSdkVersion);
        }
        info.put("sourceDir", appInfo.sourceDir);
        info.put("dataDir", appInfo.dataDir);
        info.put("nativeLibraryDir", appInfo.nativeLibraryDir);
        info.put("enabled", appInfo.enabled);
        info.put("flags", appInfo.flags);
        info.put("system", (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
        info.put("allowBackup", (appInfo.flags & ApplicationInfo.FLAG_ALLOW_BACKUP) != 0);
        return info;
    }

    /**
     * 编译信息: how the system image was built (ids, version, type, builder and time, bootloader
     * and radio versions).
     */
    static Map<String, Object> getBuildInfo(Context context) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", Build.ID);
        info.put("display", Build.DISPLAY);
        info.put("incremental", Build.VERSION.INCREMENTAL);
        info.put("release", Build.VERSION.RELEASE);
        info.put("sdkInt", Build.VERSION.SDK_INT);
        info.put("codename", Build.VERSION.CODENAME);
        info.put("type", Build.TYPE);
        info.put("tags", Build.TAGS);
        info.put("user", Build.USER);
        info.put("host", Build.HOST);
        info.put("time", Build.TIME);
        info.put("bootloader", Build.BOOTLOADER);
        String radio = Build.getRadioVersion();
        if (radio != null) {
            info.put("radio", radio);
        }
        return info;
    }

    /**
     * 上下文信息: what the context gives: the package, its code path and directories, and the
     * resource configuration (orientation, night mode, screen size in dp, density, font scale,
     * mobile country and network codes).
     */
    static Map<String, Object> getContextInfo(Context context) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("packageName", context.getPackageName());
        info.put("packageCodePath", context.getPackageCodePath());
        info.put("filesDir", context.getFilesDir().getAbsolutePath());
        info.put("cacheDir", context.getCacheDir().getAbsolutePath());
        Configuration configuration = context.getResources().getConfiguration();
        info.put("orientation", configuration.orientation);
        info.put("uiMode", configuration.uiMode);
        info.put("nightMode", (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
        info.put("screenWidthDp", configuration.screenWidthDp);
        info.put("screenHeightDp", configuration.screenHeightDp);
        info.put("smallestScreenWidthDp", configuration.smallestScreenWidthDp);
        info.put("densityDpi", configuration.densityDpi);
        info.put("fontScale", configuration.fontScale);
        info.put("mcc", configuration.mcc);
        info.put("mnc", configuration.mnc);
        return info;
    }

    /**
     * 默认设置: the runtime's defaults (locale, time zone, charset and the HTTP user agent).
     */
    static Map<String, Object> getDefaultInfo() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("locale", Locale.getDefault().toString());
        info.put("timeZone", TimeZone.getDefault().getID());
        info.put("charset", Charset.defaultCharset().name());
        String userAgent = System.getProperty("http.agent");
        if (userAgent != null) {
            info.put("userAgent", userAgent);
        }
        return info;
    }

    /**
     * 设备信息 together with the 联网状态 and 通讯信息 read through the given services.
     */
    static Map<String, Object> collectDeviceInfo(Context context, WifiManager wifiManager,
                                                 ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("device", getDeviceInfo());
        info.put("network", getNetworkInfo(context, connectivityManager, wifiManager));
        info.put("telephony", getTelephonyInfo(context, telephonyManager));
        return info;
    }

    /**
     * WiFi信息: the radio, the current connection, the DHCP lease and, with a location permission,
     * the networks of the last scan.
     */
    static Map<String, Object> collectWifiInfo(Context context, WifiManager wifiManager) {
        Map<String, Object> info = new LinkedHashMap<>();
        if (wifiManager == null) {
            return info;
        }
        Object wifiEnabled = invoke(new WifiEnabledHandler(wifiManager));
        if (wifiEnabled != null) {
            info.put("wifiEnabled", wifiEnabled);
        }
        WifiInfo wifiInfo = (WifiInfo) invoke(new WifiInfoHandler(wifiManager));
        if (wifiInfo != null) {
            info.put("ssid", wifiInfo.getSSID());
            info.put("bssid", wifiInfo.getBSSID());
            info.put("hiddenSsid", wifiInfo.getHiddenSSID());
            info.put("rssi", wifiInfo.getRssi());
            info.put("linkSpeed", wifiInfo.getLinkSpeed());
            info.put("frequency", wifiInfo.getFrequency());
            info.put("networkId", wifiInfo.getNetworkId());
            info.put("ip", toIpv4(wifiInfo.getIpAddress()));
            info.put("mac", wifiInfo.getMacAddress());
        }
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo != null) {
            info.put("gateway", toIpv4(dhcpInfo.gateway));
            info.put("netmask", toIpv4(dhcpInfo.netmask));
            info.put("dns1", toIpv4(dhcpInfo.dns1));
            info.put("dns2", toIpv4(dhcpInfo.dns2));
        }
        if (hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            List<ScanResult> results = wifiManager.getScanResults();
            if (results != null) {
                List<Map<String, Object>> networks = new ArrayList<>();
                for (ScanResult result : results) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("ssid", result.SSID);
                    item.put("bssid", result.BSSID);
                    item.put("level", result.level);
                    item.put("frequency", result.frequency);
                    networks.add(item);
                }
                info.put("scanResults", networks);
            }
        }
        return info;
    }

    private static void putSetting(Map<String, Object> info, String key, String value) {
        if (value != null) {
            info.put(key, value);
        }
    }

    private static boolean hasPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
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
