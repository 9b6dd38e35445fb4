package com.jalmezo.mexico.model

import android.os.Build
import deviceinfo.DeviceInfoUtil
import app.logging.NetworkInfoUtil
import app.logging.RootChecker
import com.jalmezo.mexico.base.MexApplication
import com.jalmezo.mexico.util.SPUtil
import java.util.TimeZone

/**
 * Collects every device field once, at construction, so a DeviceInfo object holds the values read
 * at the moment it was created.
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

    private var timeZoneDisplayNameShort = ""
    private var employMemory = ""
    private var employStorage = ""
    private var isCharging = ""
    private var systemBattery = ""
    private var systemRunTime = ""

    private var idForAdvertising = "NA"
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
    private var simCardInfo: MutableList<Any>? = null

    init {
        // Every field is read from the application-wide context, so creating this object before
        // MexApplication.instance is set would fail here.
        val deviceInfoUtil = DeviceInfoUtil(MexApplication.instance)
        androidId = deviceInfoUtil.androidId()
        isSimulator = deviceInfoUtil.isSimulator()
        osVersion = deviceInfoUtil.osVersion()
        country = deviceInfoUtil.country()
        networkType = deviceInfoUtil.networkType()
        macAddress = deviceInfoUtil.macAddress()
        generalDeviceId = deviceInfoUtil.generalDeviceId()
        idForVendor = deviceInfoUtil.idForVendor()
        carrierName = deviceInfoUtil.carrierName()
        model = deviceInfoUtil.model()
        totalMemory = deviceInfoUtil.totalMemory()
        displayResolution = deviceInfoUtil.displayResolution()
        deviceArch = deviceInfoUtil.deviceArch()
        totalStorage = deviceInfoUtil.totalStorage()
        uuid = deviceInfoUtil.uuid()
        cpuCount = deviceInfoUtil.cpuCount()
        cpuSpeed = deviceInfoUtil.cpuSpeed()
        ipAddress = deviceInfoUtil.ipAddress()
        root = RootChecker.isRooted()
        timeZoneDisplayNameShort = deviceInfoUtil.timeZoneDisplayNameShort()
        employMemory = deviceInfoUtil.employMemory()
        employStorage = deviceInfoUtil.employStorage()
        isCharging = deviceInfoUtil.isCharging()
        systemBattery = deviceInfoUtil.systemBattery()
        systemRunTime = deviceInfoUtil.systemRunTime()
        // Falls back to "NA" when no advertising id is stored under "AdvertisingId", the same
        // value the field starts with.
        idForAdvertising = SPUtil("commonKeyData").getString("AdvertisingId")?:"NA"
        allowmockLocation = deviceInfoUtil.allowmockLocation()
        cellLocation = deviceInfoUtil.cellLocation()
        wifiIp = NetworkInfoUtil.getWifiIp()
        wifiMac = NetworkInfoUtil.getWifiMac(MexApplication.instance)
        ssid = NetworkInfoUtil.getSsid(MexApplication.instance)
        bssid = NetworkInfoUtil.getBssid(MexApplication.instance)
        gateway = NetworkInfoUtil.getGateway(MexApplication.instance)
        wifiNetmask = NetworkInfoUtil.getWifiNetmask(MexApplication.instance)
        proxyInfo = NetworkInfoUtil.getProxyInfo()
        hasTelephone = deviceInfoUtil.hasTelephone()
        tags = deviceInfoUtil.tags()
        imsi = deviceInfoUtil.imsi()
        imsi2 = deviceInfoUtil.imsi2()
        voiceMail = deviceInfoUtil.voiceMail()
        countryiso = deviceInfoUtil.countryiso()
        simOperator = deviceInfoUtil.simOperator()
        phoneType = deviceInfoUtil.phoneType()
        // Reads the same source as networkType, so radioType always equals networkType.
        radioType = deviceInfoUtil.networkType()
        dnsAddress = NetworkInfoUtil.getDnsAddress(MexApplication.instance)
        // The VPN fields, cellIp, bluetoothVersion and betteryDerate are always empty strings.
        vpnIp = ""
        vpnNetmask = ""
        cellIp = ""
        // Gives the short standard-time name and ignores daylight saving, because the first
        // argument is false.
        timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
        language = deviceInfoUtil.language()
        blueMac = deviceInfoUtil.blueMac()
        basebandVersion = deviceInfoUtil.basebandVersion()
        kernelVersion = deviceInfoUtil.kernelVersion()
        // Read straight from Build, not through deviceInfoUtil.
        manufacturer = Build.MANUFACTURER
        bluetoothVersion = ""
        // A fixed string, not read from the device.
        sdkVersion = "1.0.6"
        deveolperOptions = deviceInfoUtil.developerOptions()
        screenBrighness = deviceInfoUtil.screenBrightness()
        nativeName = Build.DEVICE
        betteryDerate = ""
        serialno = deviceInfoUtil.serialno()
        cpuType = deviceInfoUtil.cpuType()
        cpuHardware = deviceInfoUtil.cpuHardware()
        // Stored as text, so whatever slotId() returns is passed through toString().
        slotId = deviceInfoUtil.slotId().toString()
    }
}
