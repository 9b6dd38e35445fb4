/*
 * Gathers device attributes into private fields while an instance is being constructed. Each field
 * initializer runs in declaration order and reads Build values, sysfs or proc files, system
 * settings or SharedPreferences, so every construction repeats that I/O. generalDeviceId is built
 * last by trying a vendor id, then the MAC address, then the Android ID, then a stored random
 * UUID. Several helpers depend on TrackKit.application, and without it the Android ID and UUID
 * come back as NA.
 */
package com.lanvaza.lib.track.upload

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.Keep
import com.lanvaza.lib.track.TrackKit
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.UUID
import java.util.regex.Pattern

@Keep
class DeviceInfoRequest {
    companion object {
        private const val NA = "NA" //not available
        private const val DEFAULT_MAC_ADDRESS = "02:00:00:00:00:00"
        private const val MB = 1024 * 1024
    }

    /**
     * These initializers run in order during construction. The uuid field stores the random UUID
     * before generalDeviceId may read it again, so both fields hold the same value.
     */
    private val androidId: String = getAndroidId()
    private val osVersion: String = Build.VERSION.RELEASE
    private val model: String = Build.MODEL
    private val totalStorage: String = getTotalStorage()
    private val uuid: String = getUUID()
    private val src: String = "android"
    private var tags: String = Build.TAGS ?: NA
    private var manufacturer: String = Build.MANUFACTURER
    private var serialno: String = getSerialNumber()
    private var cpuType: Int = getNumberOfCPUCores()
    private var cpuHardware: String = getCpuHardware()
    private val generalDeviceId: String = getGenaralDeviceId()

    /**
     * Counts occurrences of a character. For example, "0000" with '0' gives 4, which equals the
     * length and marks the id as all zeros.
     */
    private fun charCount(src: String, char: Char): Int {
        var count = 0
        for (i in 0 until src.length) {
            if (src[i] == char) count++
        }
        return count
    }

    @SuppressLint("MissingPermission")
    private fun getIdForVendor(): String {
        return NA
    }

    fun getCpuHardware(): String {
        return try {
            // A null parse result becomes an empty string, and so does any exception.
            parseFileForValue("/proc/cpuinfo", "Hardware") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    private fun getMacFromHardware(): String {
        try {
            val all = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (nif in all) {
                // Only the interface named wlan0 is used, compared case-insensitively. If no such
                // interface exists, the loop ends and DEFAULT_MAC_ADDRESS is returned.
                if (!nif.name.equals("wlan0", true)) continue

                // If wlan0 has no hardware address, an empty string is returned, and getMacAddress
                // turns it into DEFAULT_MAC_ADDRESS.
                val macBytes = nif.hardwareAddress ?: return ""

                val res1 = StringBuilder()
                for (b in macBytes) {
                    // Java formats a negative Byte as unsigned, so -1 becomes "FF". Bytes 0x02 and
                    // 0xAB give "02:AB:" before the trailing colon is removed, and six bytes give
                    // the 17 characters checked in getGenaralDeviceId.
                    res1.append(String.format("%02X:", b))
                }

                if (res1.isNotEmpty()) {
                    res1.deleteCharAt(res1.length - 1)
                }
                return res1.toString()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return DEFAULT_MAC_ADDRESS
    }

    private fun getMacFromFile(): String {
        var WifiAddress = ""
        try {
            // Only the first line of the sysfs file is read. An empty or unreadable file yields
            // NA, which is too short to pass the 17-character MAC check.
            WifiAddress = BufferedReader(FileReader(File("/sys/class/net/wlan0/address"))).readLine() ?: ""
        } catch (e: IOException) {
            e.printStackTrace()
        }

        return if (WifiAddress.isEmpty()) NA else WifiAddress
    }

    private fun getMacDefault(context: Context?): String {
        var mac: String = DEFAULT_MAC_ADDRESS
        try {
            // With a null context the safe-call chain yields null, so mac stays at the default.
            val wifiMan = context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = wifiMan?.connectionInfo
            if (wifiInfo != null) {
                mac = wifiInfo.macAddress ?: mac
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Upper case matches the hex format produced by getMacFromHardware.
        return mac.uppercase(Locale.ENGLISH)
    }

    private fun getTotalStorage(): String {
        val stats = StatFs(Environment.getDataDirectory().path)
        // On O and later the total byte count is used directly. For example, 64 GiB gives "65536
        // MB".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return "${stats.totalBytes / MB} MB"
        }
        // Converting blockSize to Long makes the multiplication use Long arithmetic, so a large
        // partition does not overflow Int.
        return "${stats.blockCount * stats.blockSize.toLong() / MB} MB"
    }

    private fun isSimulator(): Boolean {
        // Heuristic emulator check on Build fields. A true result adds the 'v' marker to
        // generalDeviceId.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk" == Build.PRODUCT
    }

    /**
     * Returns the text after the first colon of the first line that contains textToMatch anywhere.
     * For example, "Hardware\t: Foo" gives "Foo". Returns NA when reading throws.
     */
    private fun parseFileForValue(fileName: String, textToMatch: String): String? {
        try {
            val fis = FileInputStream(fileName)
            val isr = InputStreamReader(fis)
            val bufferedReader = LineNumberReader(isr)
            var result: String? = null
            var line: String
            while (bufferedReader.readLine().also { line = it } != null) {
                if (line.indexOf(textToMatch) > -1) {
                    // value after the first ':' with surrounding whitespace removed
                    result = line.substring(line.indexOf(":") + 1, line.length).trim { it <= ' ' }
                    break
                }
            }
            fis.close()
            isr.close()
            bufferedReader.close()
            return result
        } catch (e: Exception) {
            return NA
        }

    }

    fun getAndroidId(): String {
        return try {
            val context = TrackKit.application
            if (context != null) {
                // Returns NA when the lookup gives null, when there is no application and when an
                // exception is thrown.
                Settings.System.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: NA
            } else {
                NA
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            NA
        }

    }

    /**
     * The id always starts with 'a', followed by 'v' on an emulator, a source tag, '_' and the
     * value. A device with wlan0 MAC A4:5E:60:12:34:56 gives "amac_A4:5E:60:12:34:56", and an
     * emulator whose MAC is the default and whose Android ID is "abc" gives "avaid_abc".
     */
    fun getGenaralDeviceId(): String {
        val sb = StringBuilder()
        sb.append('a')
        try {

            if (isSimulator()) { // 判断是否是模拟器
                sb.append('v')
            }
            val applist = getIdForVendor()
            // The vendor id is accepted only if it is non-empty, not NA, not all '0' characters
            // and not all '*' characters.
            if (!TextUtils.isEmpty(applist) && NA != applist && charCount(applist, '0') != applist.length && charCount(applist, '*') != applist.length) {
                //如果不为空，返回
                sb.append("did").append("_").append(applist)
                return sb.toString()
            }

            val mac = getMacAddress() // 硬件地址
            // Requires a 17-character MAC address, meaning six colon-separated hex pairs, that is
            // not the placeholder address.
            if (!TextUtils.isEmpty(mac) && mac.length == 17 && mac != DEFAULT_MAC_ADDRESS) {
                //如果不为空，返回
                sb.append("mac").append("_").append(mac)
                return sb.toString()
            }

            val androidId = getAndroidId() // AndroidID
            // getAndroidId returns NA rather than empty on failure, so the UUID step is reached
            // only when the Android ID is an empty string.
            if (!TextUtils.isEmpty(androidId)) {
                //如果不为空，返回
                sb.append("aid").append("_").append(androidId)
                return sb.toString()
            }

            val uid = getUUID() // UUID 随机码
            if (!TextUtils.isEmpty(uid)) {
                //如果不为空，返回
                sb.append("uuid").append("_").append(uid)
                return sb.toString()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            // The builder may already hold 'a' or "av", so the result looks like "aeuuid_<uuid>"
            // or "aveuuid_<uuid>".
            sb.append('e').append("uuid").append("_").append(getUUID())
        }
        return sb.toString()
    }

    /**
     * 获取mac地址 >= 24 : 7.0
     */
    fun getMacAddress(): String {
        var macAddress = DEFAULT_MAC_ADDRESS
        // Below M the MAC comes from WifiManager, from M up to but not including N from the wlan0
        // sysfs file, and from N on from the network interfaces. An empty result becomes
        // DEFAULT_MAC_ADDRESS.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            macAddress = getMacDefault(TrackKit.application)
        } else if (Build.VERSION_CODES.M <= Build.VERSION.SDK_INT && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            macAddress = getMacFromFile()
        } else if (Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) {
            macAddress = getMacFromHardware()
        }
        return if (macAddress.isEmpty()) DEFAULT_MAC_ADDRESS else macAddress
    }

    fun getNumberOfCPUCores(): Int {
        return try {
            val dir = File("/sys/devices/system/cpu/")
            // counts the cpu0..cpu9 entries
            val files = dir.listFiles { file -> Pattern.matches("cpu[0-9]", file.name) } ?: return 1
            files.size
        } catch (e: Throwable) {
            1
        }
    }

    fun getSerialNumber(): String {
        val serial: String = try {
            val c = Class.forName("android.os.SystemProperties")
            // Calls the static get of android.os.SystemProperties through reflection to read
            // ro.serialno. Any failure, including a missing class or method, gives an empty
            // string.
            c.getMethod("get", String::class.java).invoke(c, "ro.serialno") as String

        } catch (ex: Exception) {
            ex.printStackTrace()
            ""
        }

        return serial
    }

    fun getUUID(): String {
        var uid = ""
        // The UUID is created once and kept in private preferences under "uuid", so later calls
        // and later instances return the same value. apply writes it asynchronously.
        val nc = TrackKit.application?.getSharedPreferences("DFPK_sysCacheMap", Context.MODE_PRIVATE)
        val edit = nc?.edit()
        if (nc != null && edit != null) {
            val cacheUid = nc.getString("uuid", "") ?: ""
            uid = if (cacheUid.isEmpty()) {
                val randUUID = UUID.randomUUID().toString()
                edit.putString("uuid", randUUID).apply()
                randUUID
            } else {
                cacheUid
            }

        }
        // Without an application there are no preferences, so the method returns NA and nothing is
        // stored.
        return if (uid.isEmpty()) NA else uid
    }

}
