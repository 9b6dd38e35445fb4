// Stand-in for the Advance AI SDK's device info (vendor code, not in the repo): the device, OS, app and network
// attributes its device-info event reports, read from the platform (Build, PackageManager, system services, /proc
// and /sys). A value that can't be read (a missing permission, a file the device does not have) comes back empty.
package app.permissions;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class DeviceInfo {
    private static final String CPU_DIR = "/sys/devices/system/cpu/";
    private static final String CPU0_FREQ = CPU_DIR + "cpu0/cpufreq/";
    private final Context context;

    public DeviceInfo(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    // ---- CPU ----

    public String getProcessor() {
        String processor = cpuInfo("Processor");
        if (processor.isEmpty()) {
            processor = cpuInfo("model name");
        }
        return processor.isEmpty() ? System.getProperty("os.arch", "") : processor;
    }

    public String getHardware() {
        String hardware = cpuInfo("Hardware");
        return hardware.isEmpty() ? Build.HARDWARE : hardware;
    }

    public String getCpuSerial() {
        return cpuInfo("Serial");
    }

    public String getCpuSetSpeed() {
        return readLine(CPU0_FREQ + "scaling_setspeed");
    }

    public String getMaxCpuFreq() {
        return readLine(CPU0_FREQ + "cpuinfo_max_freq");
    }

    public String getMinCpuFreq() {
        return readLine(CPU0_FREQ + "cpuinfo_min_freq");
    }

    public String getCurrentCpuFreq() {
        return readLine(CPU0_FREQ + "scaling_cur_freq");
    }

    public int getCpuCoreCount() {
        final Pattern cpu = Pattern.compile("cpu[0-9]+");
        File[] cores = new File(CPU_DIR).listFiles(file -> cpu.matcher(file.getName()).matches());
        return cores == null || cores.length == 0 ? Runtime.getRuntime().availableProcessors() : cores.length;
    }

    public String getCpuAbi() {
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "";
    }

    public String getCpuAbi2() {
        return Build.SUPPORTED_ABIS.length > 1 ? Build.SUPPORTED_ABIS[1] : "";
    }

    // ---- storage and memory ----

    public long getTotalStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public long getAvailableStorage() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    public long getTotalMemory() {
        return memoryInfo().totalMem;
    }

    public long getAvailableMemory() {
        return memoryInfo().availMem;
    }

    public boolean isLowMemory() {
        return memoryInfo().lowMemory;
    }

    public long getMemoryThreshold() {
        return memoryInfo().threshold;
    }

    public long getMaxMemory() {
        return Runtime.getRuntime().maxMemory();
    }

    // ---- device ----

    @SuppressWarnings({"deprecation", "MissingPermission"})
    public String getImei() {
        if (!PermissionUtils.hasPermission(context, "android.permission.READ_PHONE_STATE")) {
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getImei();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public String getMacAddress() {
        try {
            NetworkInterface wlan = NetworkInterface.getByName("wlan0");
            byte[] mac = wlan == null ? null : wlan.getHardwareAddress();
            if (mac == null) {
                return "";
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : mac) {
                if (sb.length() > 0) {
                    sb.append(':');
                }
                sb.append(String.format(Locale.US, "%02x", b));
            }
            return sb.toString();
        } catch (IOException | RuntimeException e) {
            return "";
        }
    }

    public String getAndroidId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @SuppressWarnings({"deprecation", "MissingPermission"})
    public String getBluetoothAddress() {
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            String address = adapter == null ? null : adapter.getAddress();
            return address == null ? "" : address;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public String getBasebandVersion() {
        return systemProperty("gsm.version.baseband");
    }

    public String getRadioVersion() {
        String radio = Build.getRadioVersion();
        return radio == null ? "" : radio;
    }

    public String getBoard() {
        return Build.BOARD;
    }

    public String getBootloader() {
        return Build.BOOTLOADER;
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getDisplay() {
        return Build.DISPLAY;
    }

    public String getFingerprint() {
        return Build.FINGERPRINT;
    }

    public String getHardwareName() {
        return Build.HARDWARE;
    }

    public String getHost() {
        return Build.HOST;
    }

    public String getBuildId() {
        return Build.ID;
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getProduct() {
        return Build.PRODUCT;
    }

    public String getIncremental() {
        return Build.VERSION.INCREMENTAL;
    }

    public String getDevice() {
        return Build.DEVICE;
    }

    public String getBuildTags() {
        return Build.TAGS;
    }

    public long getBuildTime() {
        return Build.TIME;
    }

    public String getBuildType() {
        return Build.TYPE;
    }

    public String getUser() {
        return Build.USER;
    }

    public String getCodename() {
        return Build.VERSION.CODENAME;
    }

    /** Width x height in pixels. */
    public String getScreenSize() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels;
    }

    public int getScreenDensity() {
        return context.getResources().getDisplayMetrics().densityDpi;
    }

    @SuppressWarnings({"deprecation", "MissingPermission", "HardwareIds"})
    public String getSerialNumber() {
        try {
            return Build.getSerial();
        } catch (RuntimeException e) {
            return Build.SERIAL;
        }
    }

    public boolean hasSim() {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public boolean hasWifi() {
        return hasFeature(PackageManager.FEATURE_WIFI);
    }

    public boolean hasWifiDirect() {
        return hasFeature(PackageManager.FEATURE_WIFI_DIRECT);
    }

    public boolean hasGps() {
        return hasFeature(PackageManager.FEATURE_LOCATION_GPS);
    }

    public boolean hasTelephony() {
        return hasFeature(PackageManager.FEATURE_TELEPHONY);
    }

    public boolean hasNfc() {
        return hasFeature(PackageManager.FEATURE_NFC);
    }

    public boolean hasNfcHce() {
        return hasFeature(PackageManager.FEATURE_NFC_HOST_CARD_EMULATION);
    }

    public boolean hasBluetooth() {
        return hasFeature(PackageManager.FEATURE_BLUETOOTH);
    }

    public boolean hasBluetoothLe() {
        return hasFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public boolean hasUsbHost() {
        return hasFeature(PackageManager.FEATURE_USB_HOST);
    }

    public boolean hasUsbAccessory() {
        return hasFeature(PackageManager.FEATURE_USB_ACCESSORY);
    }

    /** How the battery is charged: "ac", "usb", "wireless", or "none" when unplugged. */
    public String getChargingState() {
        Intent battery = batteryStatus();
        int plugged = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        switch (plugged) {
            case BatteryManager.BATTERY_PLUGGED_AC:
                return "ac";
            case BatteryManager.BATTERY_PLUGGED_USB:
                return "usb";
            case BatteryManager.BATTERY_PLUGGED_WIRELESS:
                return "wireless";
            default:
                return "none";
        }
    }

    /** Battery level in percent, -1 when unknown. */
    public int getBatteryCapacity() {
        Intent battery = batteryStatus();
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        return level < 0 || scale <= 0 ? -1 : level * 100 / scale;
    }

    // ---- OS ----

    public String getTimeZone() {
        return TimeZone.getDefault().getID();
    }

    public String getOsName() {
        return "Android";
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    /** The active network's type name (WIFI, MOBILE, ...), "NONE" when offline. */
    @SuppressWarnings("deprecation")
    public String getNetworkType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
        } catch (RuntimeException e) {
            return "";
        }
    }

    public long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }

    public long getUptime() {
        return SystemClock.uptimeMillis();
    }

    public String getUserAgent() {
        return System.getProperty("http.agent", "");
    }

    /** An su binary on one of the usual paths, or a build signed with test keys. */
    public boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        String[] paths = {"/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su",
                "/data/local/bin/su", "/system/sd/xbin/su", "/data/local/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public boolean isGpsEnabled() {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (RuntimeException e) {
            return false;
        }
    }

    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /** Screen brightness 0-255, -1 when it can't be read. */
    public int getBrightness() {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return -1;
        }
    }

    /** 1 automatic, 0 manual, -1 when it can't be read. */
    public int getBrightnessMode() {
        try {
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE);
        } catch (Settings.SettingNotFoundException e) {
            return -1;
        }
    }

    /** A network interface of a VPN (tun, ppp, pptp) is up. */
    public boolean hasVpnInterface() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                String name = ni.getName();
                if (ni.isUp() && (name.startsWith("tun") || name.startsWith("ppp") || name.startsWith("pptp"))) {
                    return true;
                }
            }
        } catch (IOException | RuntimeException ignored) {
        }
        return false;
    }

    public boolean isAdbEnabled() {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    // ---- app ----

    public boolean isDebuggable() {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public String getAppLabel() {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        return label == null ? "" : label.toString();
    }

    public long getVersionCode() {
        PackageInfo info = packageInfo(0);
        return info == null ? 0 : info.getLongVersionCode();
    }

    public String getVersionName() {
        PackageInfo info = packageInfo(0);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public String getPackageName() {
        return context.getPackageName();
    }

    /** SHA-1 of the first signing certificate, in hex; empty when unknown. */
    @SuppressWarnings("deprecation")
    public String getSignature() {
        PackageInfo info = packageInfo(PackageManager.GET_SIGNATURES);
        Signature[] signatures = info == null ? null : info.signatures;
        if (signatures == null || signatures.length == 0) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(signatures[0].toByteArray());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format(Locale.US, "%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** The permissions the app's manifest requests. */
    public JSONArray getPermissionsInfo() {
        JSONArray array = new JSONArray();
        PackageInfo info = packageInfo(PackageManager.GET_PERMISSIONS);
        if (info != null && info.requestedPermissions != null) {
            for (String permission : info.requestedPermissions) {
                array.put(permission);
            }
        }
        return array;
    }

    // ---- network ----

    /** The Wi-Fi connection's IPv4 address, empty without one. */
    @SuppressWarnings("deprecation")
    public String getWifiIp() {
        try {
            WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = wm == null ? null : wm.getConnectionInfo();
            int ip = info == null ? 0 : info.getIpAddress();
            if (ip == 0) {
                return "";
            }
            return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** The first IPv4 address of an interface that is not the loopback. */
    public String getIpAddress2() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (IOException | RuntimeException ignored) {
        }
        return "";
    }

    // ---- helpers ----

    private ActivityManager.MemoryInfo memoryInfo() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            am.getMemoryInfo(info);
        }
        return info;
    }

    private Intent batteryStatus() {
        try {
            return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private boolean hasFeature(String feature) {
        return context.getPackageManager().hasSystemFeature(feature);
    }

    private PackageInfo packageInfo(int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The value after the colon of the first /proc/cpuinfo line that starts with the key. */
    private static String cpuInfo(String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(key) && line.contains(":")) {
                    return line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (IOException ignored) {
        }
        return "";
    }

    private static String readLine(String path) {
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line = reader.readLine();
            return line == null ? "" : line.trim();
        } catch (IOException e) {
            return "";
        }
    }

    private static String systemProperty(String key) {
        try {
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
