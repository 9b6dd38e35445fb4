/*
 * Gathers a broad snapshot of hardware, storage, build, OS, app and network properties from
 * DeviceInfo and passes each one as a key/value pair to the inherited p$Mp$, then returns the JSON
 * that the inherited qPpP produces. Callers can add scanned Wi-Fi networks and Bluetooth devices
 * through collectWifiList and collectBleList before calling qPpP. The p$Mp$ override turns null
 * values into empty strings for all of these paths. Every collection step swallows its own
 * exceptions, so a failing getter only drops the values that come after it in the same group.
 */
package device.info;

import app.permissions.DeviceInfo;
import app.permissions.PermissionUtils;
import app.util.JsonUtil;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfoCollector extends ai.advance.event.M$qP_2 {
    /**
     * Created once in the constructor from the same context and reused by every collect method, so
     * all groups read from one DeviceInfo instance.
     */
    public DeviceInfo deviceInfo;

    public DeviceInfoCollector(Context context, String bizType, String eventType) {
        super(context, bizType, eventType);
        this.deviceInfo = new DeviceInfo(context);
    }

    @Override
    public void p$Mp$(String key, Object value) {
        // Each key reaches the superclass with a non-null value: a null getter result becomes "",
        // while other values pass through unchanged.
        super.p$Mp$(key, value == null ? "" : value);
    }

    @Override
    public JSONObject qPpP() {
        try {
            collectCpuInfo();
        } catch (Exception e) {
        }
        try {
            collectStorageInfo();
        } catch (Exception e) {
        }
        try {
            collectDeviceInfo();
        } catch (Exception e) {
        }
        try {
            collectOsInfo();
        } catch (Exception e) {
        }
        try {
            collectAppInfo();
        } catch (Exception e) {
        }
        try {
            collectNetworkInfo();
        } catch (Exception e) {
        }
        try {
            // If the superclass fails to build its result, the caller gets an empty JSONObject
            // instead of an exception.
            return super.qPpP();
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    private void collectCpuInfo() {
        p$Mp$("cpu_architecture", this.deviceInfo.getProcessor());
        p$Mp$("cpu_hardware", this.deviceInfo.getHardware());
        // These getters are called in order with no try block of their own, so an exception in any
        // one of them skips the rest of the CPU keys.
        p$Mp$("cpu_speed", this.deviceInfo.getCpuSetSpeed());
        p$Mp$("cpu_max_freq", this.deviceInfo.getMaxCpuFreq());
        p$Mp$("cpu_core_number", this.deviceInfo.getCpuCoreCount());
        p$Mp$("cpu_min_freq", this.deviceInfo.getMinCpuFreq());
        p$Mp$("cpu_cur_freq", this.deviceInfo.getCurrentCpuFreq());
        p$Mp$("cpu_serial", this.deviceInfo.getCpuSerial());
        p$Mp$("cpu_abi", this.deviceInfo.getCpuAbi());
        p$Mp$("cpu_abi2", this.deviceInfo.getCpuAbi2());
    }

    private void collectStorageInfo() {
        // getTotalMemory and getAvailableMemory each feed two keys, ram_* and memory_*, through
        // separate calls.
        p$Mp$("disk_total_space", this.deviceInfo.getTotalStorage());
        p$Mp$("disk_free_space", this.deviceInfo.getAvailableStorage());
        p$Mp$("ram_total_space", this.deviceInfo.getTotalMemory());
        p$Mp$("ram_free_space", this.deviceInfo.getAvailableMemory());
        p$Mp$("memory_total_size", this.deviceInfo.getTotalMemory());
        p$Mp$("memory_free_size", this.deviceInfo.getAvailableMemory());
        p$Mp$("heap_size", this.deviceInfo.getMaxMemory());
        p$Mp$("is_low_memory", this.deviceInfo.isLowMemory());
        p$Mp$("low_memory_threshold", this.deviceInfo.getMemoryThreshold());
    }

    private void collectDeviceInfo() {
        // Identifier, build and feature-flag values all come from one DeviceInfo object; cpu_abi
        // is passed again here with the same getter used in collectCpuInfo.
        p$Mp$("imei", this.deviceInfo.getImei());
        p$Mp$("wifi_mac", this.deviceInfo.getMacAddress());
        p$Mp$("android_id", this.deviceInfo.getAndroidId());
        p$Mp$("bluetooth_mac", this.deviceInfo.getBluetoothAddress());
        p$Mp$("base_brand_version", this.deviceInfo.getBasebandVersion());
        p$Mp$("board", this.deviceInfo.getBoard());
        p$Mp$("boot_loader", this.deviceInfo.getBootloader());
        p$Mp$("brand", this.deviceInfo.getBrand());
        p$Mp$("cpu_abi", this.deviceInfo.getCpuAbi());
        p$Mp$("cpu_abi_2", this.deviceInfo.getCpuAbi2());
        p$Mp$("display", this.deviceInfo.getDisplay());
        p$Mp$("finger_print", this.deviceInfo.getFingerprint());
        p$Mp$("hardware", this.deviceInfo.getHardwareName());
        p$Mp$("host", this.deviceInfo.getHost());
        p$Mp$("id", this.deviceInfo.getBuildId());
        p$Mp$("manufacturer", this.deviceInfo.getManufacturer());
        p$Mp$("device_model", this.deviceInfo.getModel());
        p$Mp$("product", this.deviceInfo.getProduct());
        p$Mp$("resolution", this.deviceInfo.getScreenSize());
        p$Mp$("screen_density", this.deviceInfo.getScreenDensity());
        p$Mp$("incremental", this.deviceInfo.getIncremental());
        p$Mp$("has_cellular", this.deviceInfo.hasSim());
        p$Mp$("has_wifi_feature", this.deviceInfo.hasWifi());
        p$Mp$("has_wifi_direct_feature", this.deviceInfo.hasWifiDirect());
        p$Mp$("has_gps_feature", this.deviceInfo.hasGps());
        p$Mp$("has_telephony_feature", this.deviceInfo.hasTelephony());
        p$Mp$("has_nfc_feature", this.deviceInfo.hasNfc());
        p$Mp$("has_nfc_host_feature", this.deviceInfo.hasNfcHce());
        p$Mp$("has_bluetooth_feature", this.deviceInfo.hasBluetooth());
        p$Mp$("has_bluetooth_LE_feature", this.deviceInfo.hasBluetoothLe());
        p$Mp$("has_OTG", this.deviceInfo.hasUsbHost());
        p$Mp$("has_AOA", this.deviceInfo.hasUsbAccessory());
        p$Mp$("serial", this.deviceInfo.getSerialNumber());
        p$Mp$("radio_version", this.deviceInfo.getRadioVersion());
        p$Mp$("battery_charge_plug", this.deviceInfo.getChargingState());
        p$Mp$("battery_level", this.deviceInfo.getBatteryCapacity());
    }

    private void collectOsInfo() {
        p$Mp$("os_time_zone", this.deviceInfo.getTimeZone());
        p$Mp$("os_type", this.deviceInfo.getOsName());
        p$Mp$("os_version", this.deviceInfo.getAndroidVersion());
        p$Mp$("os_version_int", this.deviceInfo.getSdkInt());
        p$Mp$("os_internet_type", this.deviceInfo.getNetworkType());
        p$Mp$("os_boot_times", this.deviceInfo.getElapsedRealtime());
        p$Mp$("os_up_times", this.deviceInfo.getUptime());
        p$Mp$("os_user_agent", this.deviceInfo.getUserAgent());
        p$Mp$("os_build_device", this.deviceInfo.getDevice());
        p$Mp$("os_build_tags", this.deviceInfo.getBuildTags());
        p$Mp$("os_build_time", this.deviceInfo.getBuildTime());
        p$Mp$("os_build_type", this.deviceInfo.getBuildType());
        p$Mp$("os_is_root", this.deviceInfo.isRooted());
        p$Mp$("os_build_user", this.deviceInfo.getUser());
        p$Mp$("os_code_name", this.deviceInfo.getCodename());
        p$Mp$("os_is_open_gps", this.deviceInfo.isGpsEnabled());
        p$Mp$("os_info_gather_date", this.deviceInfo.getCurrentTime());
        p$Mp$("os_screen_brightness", this.deviceInfo.getBrightness());
        // A brightness mode of 1 is reported as Automatic; any other value is reported as Manual.
        p$Mp$("os_screen_manual_mode", this.deviceInfo.getBrightnessMode() == 1 ? "Automatic" : "Manual");
        p$Mp$("os_is_connect_vpn", this.deviceInfo.hasVpnInterface());
        p$Mp$("os_is_developer_mode_opened", this.deviceInfo.isAdbEnabled());
    }

    private void collectAppInfo() {
        p$Mp$("app_is_debug_mode", this.deviceInfo.isDebuggable());
        p$Mp$("app_name", this.deviceInfo.getAppLabel());
        p$Mp$("app_version_code", this.deviceInfo.getVersionCode());
        p$Mp$("app_version_name", this.deviceInfo.getVersionName());
        p$Mp$("app_package_name", this.deviceInfo.getPackageName());
        p$Mp$("app_signatures", this.deviceInfo.getSignature());
        p$Mp$("app_requested_permissions", this.deviceInfo.getPermissionsInfo());
    }

    private void collectNetworkInfo() {
        p$Mp$("eth_ip", this.deviceInfo.getWifiIp());
        p$Mp$("true_ip", this.deviceInfo.getIpAddress2());
    }

    @Override
    public String P$qqq() {
        return "0";
    }

    @Override
    public String MMqp() {
        return "0";
    }

    @Override
    public String qPMPMp() {
        return "0";
    }

    /**
     * Builds one JSON object per scan result and records the array under wifi_list. The key is
     * recorded even when permission is missing, the list is null or an exception occurs, in which
     * case the array is empty or holds only the entries built before the failure.
     */
    public void collectWifiList(List<ScanResult> wifiList) {
        JSONArray wifiListArray = new JSONArray();
        try {
            if (PermissionUtils.hasPermission(Pp$MP, "android.permission.ACCESS_WIFI_STATE")) {
                // Pp$MP is the inherited context; the WifiManager is taken from the application
                // context.
                WifiManager wifiManager = (WifiManager) Pp$MP.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // A null connection info leaves the current BSSID null.
                String currentConnectedBSSID = wifiInfo == null ? null : wifiInfo.getBSSID();
                if (wifiList != null) {
                    // The loop runs over a copy of the caller's list, so later changes to that
                    // list cannot affect the iteration.
                    for (ScanResult scanResult : new ArrayList<>(wifiList)) {
                        JSONObject oneJson = new JSONObject();
                        // TextUtils.equals treats two nulls as equal, so a scan result with a null
                        // BSSID is marked current when no BSSID is known for the connection.
                        JsonUtil.putOpt(oneJson, "is_current", TextUtils.equals(scanResult.BSSID, currentConnectedBSSID));
                        JsonUtil.putOpt(oneJson, "capabilities", scanResult.capabilities);
                        JsonUtil.putOpt(oneJson, "level", scanResult.level);
                        JsonUtil.putOpt(oneJson, "bssid", scanResult.BSSID);
                        JsonUtil.putOpt(oneJson, "ssid", scanResult.SSID);
                        JsonUtil.putOpt(oneJson, "frequency", scanResult.frequency);
                        JsonUtil.putOpt(oneJson, "wifi_timestamp", scanResult.timestamp);
                        wifiListArray.put(oneJson);
                    }
                }
            }
        } catch (Exception e) {
        }
        p$Mp$("wifi_list", wifiListArray);
    }

    /**
     * Unlike collectWifiList, the p$Mp$ call for this method is inside the try block, so an
     * exception while building the array means no ble_list key is recorded at all. A missing
     * permission or a null list still records an empty array.
     */
    public void collectBleList(List<BluetoothDevice> bleList) {
        JSONArray bleListArray = new JSONArray();
        try {
            if (PermissionUtils.hasPermission(Pp$MP, "android.permission.BLUETOOTH") && bleList != null) {
                for (BluetoothDevice scanResult : new ArrayList<>(bleList)) {
                    JSONObject oneJson = new JSONObject();
                    JsonUtil.putOpt(oneJson, "bond_state", scanResult.getBondState());
                    JsonUtil.putOpt(oneJson, "address", scanResult.getAddress());
                    JsonUtil.putOpt(oneJson, "blue_tooth_type", scanResult.getType());
                    boolean bonding = false;
                    // is_bounded is true only when getBondState returns 12, and is_bounding only
                    // when it returns 11; any other state leaves both false.
                    JsonUtil.putOpt(oneJson, "is_bounded", scanResult.getBondState() == 12);
                    if (scanResult.getBondState() == 11) {
                        bonding = true;
                    }
                    JsonUtil.putOpt(oneJson, "is_bounding", bonding);
                    bleListArray.put(oneJson);
                }
            }
            p$Mp$("ble_list", bleListArray);
        } catch (Exception e) {
        }
    }
}
