/*
 * Collects device, network, SIM and system details once, at construction, into a single object.
 * The init block builds one DeviceInfoUtil on MexApplication.instance and fills the fields from
 * it, from NetworkInfoUtil, from the SecurityCheckUtil singleton, from a preference store and from
 * android.os.Build. Nothing is refreshed later, so each field keeps its construction-time value.
 * The public vals are read-only; the private vars have no accessor in this class.
 */
package com.jalmezo.mexico.model

import android.os.Build
import app.deviceinfo.DeviceInfoUtil
import app.logging.NetworkInfoUtil
import com.jalmezo.mexico.base.MexApplication
import com.jalmezo.mexico.util.SPUtil
import com.lanvaza.lib.jni.guard.SecurityCheckUtil
import java.util.TimeZone

/**
 * Each val below must be assigned exactly once in init. Adding a val therefore needs a matching
 * assignment there, or the class will not compile.
 */
class DeviceInfo {
    val isSimulator: Boolean
    val osVersion: String
    val country: String
    val networkType: String
    val macAddress: String
    val androidId: String
    val generalDeviceId: String
    val idForVendor: String
    val carrierName: String
    val model: String
    val totalMemory: String
    val displayResolution: String
    val deviceArch: String
    val totalStorage: String
    val uuid: String
    val cpuCount: Int
    val cpuSpeed: String
    val ipAddress: String
    val root: Boolean

    /**
     * Init reassigns every private var except simCardInfo, so these initializers only hold before
     * init runs.
     */
    private var timeZoneDisplayNameShort = ""
    private var employMemory = ""
    private var employStorage = ""
    private var isCharging = ""
    private var systemBattery = ""
    private var systemRunTime = ""

    /**
     * "NA" here matches the elvis fallback init uses when no stored advertising ID is found.
     */
    private var idForAdvertising = "NA"
    /**
     * -1 is the value until isMockLocation() replaces it; the Int? type lets that call return
     * null.
     */
    private var allowmockLocation: Int? = -1
    private var cellLocation = ""
    private var wifiIp = ""
    private var wifiMac = ""
    private var ssid = ""
    private var bssid = ""
    private var gateway = ""
    private var wifiNetmask = ""
    private var proxyInfo = ""
    private var hasTelephone: Int? = -1
    private var tags: String = ""
    private var imsi: String = ""
    private var imsi2: String = ""
    private var voiceMail: String = ""
    private var countryiso: String = ""
    private var simOperator: String = ""
    private var phoneType: String = ""
    private var radioType: String = ""
    private var dnsAddress: String = ""
    private var vpnIp: String = ""
    private var vpnNetmask: String = ""
    private var cellIp: String = ""
    private var timeZone: String = ""
    private var language: String = ""
    /**
     * A public val fixed at "NA". No step in init touches it.
     */
    val simSerialNumber = "NA"
    private var blueMac: String = ""
    private var basebandVersion: String = ""
    private var kernelVersion: String = ""
    private var manufacturer: String = ""
    private var bluetoothVersion: String = ""
    private var sdkVersion: String = ""
    private var deveolperOptions: String = ""
    private var screenBrighness: String = ""
    private var nativeName: String = ""
    private var betteryDerate: String = ""
    private var serialno: String = ""
    private var cpuType: Int? = -1
    private var cpuHardware: String = ""
    private var slotId: String = ""
    /**
     * Never assigned in init, so it stays null for every instance.
     */
    private var simCardInfo: MutableList<Any>? = null

    init {
        // MexApplication.instance must be available before any DeviceInfo is built. It is the
        // context for this utility and for the NetworkInfoUtil calls below.
        val deviceInfoUtil = DeviceInfoUtil(MexApplication.instance)
        // Vals may be assigned in any order in init, as long as each gets exactly one assignment.
        androidId = deviceInfoUtil.getAndroidId()
        isSimulator = deviceInfoUtil.isEmulator()
        osVersion = deviceInfoUtil.getOsRelease()
        country = deviceInfoUtil.getNetworkCountry()
        networkType = deviceInfoUtil.getNetworkType()
        macAddress = deviceInfoUtil.getMacAddress()
        generalDeviceId = deviceInfoUtil.getUniqueId()
        idForVendor = deviceInfoUtil.getNotAvailable()
        carrierName = deviceInfoUtil.getNetworkOperatorName()
        model = deviceInfoUtil.getModelName()
        totalMemory = deviceInfoUtil.getTotalMemory()
        displayResolution = deviceInfoUtil.getScreenResolution()
        deviceArch = deviceInfoUtil.getCpuArch()
        totalStorage = deviceInfoUtil.getTotalStorage()
        uuid = deviceInfoUtil.persistentUuid
        cpuCount = deviceInfoUtil.getNumberOfCores()
        cpuSpeed = deviceInfoUtil.getCpuFrequency()
        ipAddress = deviceInfoUtil.getLocalIpAddress()
        // Root status comes from a separate singleton, not from deviceInfoUtil.
        root = SecurityCheckUtil.getSingleInstance().isRoot()
        timeZoneDisplayNameShort = deviceInfoUtil.getTimeZone()
        employMemory = deviceInfoUtil.getUsedMemory()
        employStorage = deviceInfoUtil.getUsedStorage()
        isCharging = deviceInfoUtil.isPlugged_NOTSUPPORTED()
        systemBattery = deviceInfoUtil.getSystemBattery()
        systemRunTime = deviceInfoUtil.uptime
        // Each construction opens a new SPUtil on "commonKeyData". If the "AdvertisingId" lookup
        // yields null, the field falls back to "NA".
        idForAdvertising = SPUtil("commonKeyData").getString("AdvertisingId")?:"NA"
        allowmockLocation = deviceInfoUtil.isMockLocation()
        // cellLocation and voiceMail share the getBlankValue() call, while simOperator and
        // phoneType share getBlankText().
        cellLocation = deviceInfoUtil.getBlankValue()
        wifiIp = NetworkInfoUtil.getWifiIp()
        wifiMac = NetworkInfoUtil.getWifiMac(MexApplication.instance)
        ssid = NetworkInfoUtil.getSsid(MexApplication.instance)
        bssid = NetworkInfoUtil.getBssid(MexApplication.instance)
        gateway = NetworkInfoUtil.getGateway(MexApplication.instance)
        wifiNetmask = NetworkInfoUtil.getWifiNetmask(MexApplication.instance)
        proxyInfo = NetworkInfoUtil.getProxyInfo()
        hasTelephone = deviceInfoUtil.isEmulator2()
        tags = deviceInfoUtil.getBuildTags()
        imsi = deviceInfoUtil.getSubscriberId()
        imsi2 = deviceInfoUtil.getSubscriberIdSim1()
        voiceMail = deviceInfoUtil.getBlankValue()
        countryiso = deviceInfoUtil.getNetworkCountryChecked()
        simOperator = deviceInfoUtil.getBlankText()
        phoneType = deviceInfoUtil.getBlankText()
        // Reuses the same getNetworkType() call as networkType, invoked a second time.
        radioType = deviceInfoUtil.getNetworkType()
        dnsAddress = NetworkInfoUtil.getDnsAddress(MexApplication.instance)
        // vpnIp, vpnNetmask and cellIp are set to empty literals, the same as their defaults,
        // rather than queried.
        vpnIp = ""
        vpnNetmask = ""
        cellIp = ""
        // Uses the JVM default zone with daylight=false and SHORT style, e.g. "CST" for Mexico
        // City. It is computed separately from timeZoneDisplayNameShort.
        timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
        language = deviceInfoUtil.getLanguageName()
        blueMac = deviceInfoUtil.getBluetoothAddress()
        basebandVersion = deviceInfoUtil.getBasebandVersion()
        kernelVersion = deviceInfoUtil.getKernelVersion()
        // manufacturer and nativeName are read straight from android.os.Build constants, not
        // through the utility.
        manufacturer = Build.MANUFACTURER
        bluetoothVersion = ""
        // A hard-coded literal, not read from the device.
        sdkVersion = "1.0.6"
        deveolperOptions = deviceInfoUtil.isAdbEnabled()
        screenBrighness = deviceInfoUtil.getScreenBrightness()
        nativeName = Build.DEVICE
        betteryDerate = ""
        serialno = deviceInfoUtil.getSerialNumber()
        // Holds getCpuCoreCount(), a separate call from the getNumberOfCores() used for cpuCount.
        cpuType = deviceInfoUtil.getCpuCoreCount()
        cpuHardware = deviceInfoUtil.getHardwareNamePROC()
        // Stored as text, so whatever getPhoneCount() returns is passed through toString().
        slotId = deviceInfoUtil.getPhoneCount().toString()
    }
}
