/*
 * Gathers facts about an Android device: hardware, memory, storage, network, telephony, battery
 * and system settings. Each method returns a string or a number. Most methods turn a failure into
 * a fixed value such as "NA", "0 MB", "" or 1 instead of throwing. Values come from system
 * services and settings reached through the nullable context, from files under /proc and /sys,
 * from running cat as a subprocess, and from reflection on hidden platform classes such as
 * android.os.SystemProperties. getUniqueId combines several of these into one tagged identifier.
 * The class keeps no state besides the context, so its methods can be called in any order.
 */
package app.deviceinfo

import android.Manifest
import android.annotation.SuppressLint
import android.app.ActivityManager
import android.bluetooth.BluetoothAdapter
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils
import logging.Logger
import java.io.BufferedReader
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.net.NetworkInterface
import java.text.DecimalFormat
import java.util.Collections
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

/**
 * context may be null. Calls that use ?. then fall through to their fallback value. Calls that use
 * context!! throw, unless the throw happens inside that method's own try block.
 */
class DeviceInfoUtil(val context: Context?) {

    fun getBlankValue(): String = ""

    /**
     * Asks TelephonyManager for the device ID. On API 26 and up, an empty first answer is retried
     * through imei. An empty result gives "NA", and so does any exception, including a refused
     * permission that the annotation hides from lint.
     */
    @SuppressLint("MissingPermission")
    fun getDeviceId(): String {
        return try {
            val tells = context?.getSystemService(Context.TELEPHONY_SERVICE)
            val tm = tells as TelephonyManager?
            var IMEI: String = tm?.getDeviceId() ?: ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && IMEI.isEmpty()) IMEI = tm?.imei ?: ""
            if (IMEI.isNotEmpty()) IMEI else "NA"
        } catch (e: Exception) {
            "NA"
        }
    }

    /**
     * Looks for the interface named wlan0, matching case-insensitively, and formats its hardware
     * address as colon-separated hex pairs. If wlan0 has no hardware address, the method returns
     * "" at once. If there is no wlan0 or an exception occurs, it returns "02:00:00:00:00:00".
     */
    fun getMacFromNetworkInterfaces(): String {
        try {
            val networkInterfaces = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (ni in networkInterfaces) {
                if (ni.name.equals("wlan0", true)) {
                    val macBytes = ni.hardwareAddress ?: return ""
                    val sb = StringBuilder()
                    // Java's formatter adds 256 to a negative Byte for %X, so each byte prints as
                    // two digits: for example, -86 becomes "AA".
                    for (b in macBytes) sb.append(String.format("%02X:", b))
                    // Removes the trailing colon. The length check stops deleteCharAt(-1) from
                    // running on an address with no bytes.
                    if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
                    return sb.toString()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return "02:00:00:00:00:00"
    }

    /**
     * In Kotlin && binds tighter than ||, so the brand and device "generic" tests only count when
     * both hold. Every other test counts on its own.
     */
    fun isEmulator(): Boolean {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.contains("google_sdk") || Build.MODEL.contains(
            "Emulator"
        ) || Build.MODEL.contains("Android SDK built for x86") || Build.MANUFACTURER.contains("Genymotion") || Build.BRAND.startsWith(
            "generic"
        ) && Build.DEVICE.startsWith("generic") || "google_sdk" == Build.PRODUCT
    }

    /**
     * Reads the JVM's os.arch property. A missing or empty value becomes "NA".
     */
    fun getCpuArch(): String {
        val cpuArchName = System.getProperty("os.arch") ?: ""
        return if (cpuArchName.isNotEmpty()) cpuArchName else "NA"
    }

    /**
     * A null context, a missing service or an empty operator name all give "NA".
     */
    fun getNetworkOperatorName(): String {
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return (tm?.networkOperatorName ?: "").ifEmpty { "NA" }
    }

    /**
     * A null context makes context!! throw inside the try, so it ends as "NA", just as a null
     * setting does.
     */
    fun getAndroidId(): String {
        return try {
            Settings.System.getString(context!!.contentResolver, Settings.Secure.ANDROID_ID) ?: "NA"
        } catch (e: Exception) {
            e.printStackTrace()
            "NA"
        }
    }

    /**
     * Counts the entries of the cpu directory that CpuDirFilter accepts. listFiles returns null
     * for an unreadable directory, which gives 1, and so do the two caught exceptions.
     */
    fun getCpuCoreCount(): Int {
        return try {
            File("/sys/devices/system/cpu/").listFiles(CpuDirFilter())?.size ?: 1
        } catch (e: SecurityException) {
            1
        } catch (e: NullPointerException) {
            1
        }
    }

    /**
     * Only the first line of the sysfs file is used. A missing file raises an IOException, so the
     * result is "NA".
     */
    fun getWlan0MacAddress(): String {
        var macStr = ""
        try {
            val path = "/sys/class/net/wlan0/address"
            val bufferedReader = BufferedReader(FileReader(File(path)))
            val tmpStr = bufferedReader.readLine()
            if (tmpStr != null) {
                macStr = tmpStr
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return if (macStr.isNotEmpty()) macStr else "NA"
    }

    /**
     * Returns the locale's language code. The one exception is "zh", which is mapped by country:
     * "CN" gives "Simplified Chinese", and any other country, such as "TW", gives "Traditional
     * Chinese". A null context throws inside the try and ends as "NA".
     */
    fun getLanguageName(): String {
        var languageName = ""
        try {
            val defaultLanguage = context!!.resources.configuration.locale.country
            languageName = context.resources.configuration.locale.language
            if (languageName == "zh") {
                languageName = if ((defaultLanguage == "CN")) "Simplified Chinese" else "Traditional Chinese"
            }
        } catch (ex: Exception) {
        }
        return if (languageName.isNotEmpty()) languageName else "NA"
    }

    /**
     * Returns the active network's type name, such as "WIFI" or "MOBILE", but only when that
     * network reports itself available. Otherwise the result is "NA".
     */
    fun getNetworkType(): String {
        var netTyppe = ""
        val connMgr = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetInfo = connMgr?.activeNetworkInfo
        if ((activeNetInfo != null && activeNetInfo.isAvailable)) {
            netTyppe = activeNetInfo.typeName ?: ""
        }
        netTyppe = if (netTyppe.isNotEmpty()) netTyppe else "NA"
        return netTyppe
    }

    /**
     * Queries the telephony siminfo provider for the row whose sim_id equals slotId and returns
     * its _id. No match, a null cursor or any exception leaves -1, and callTepephonyFunction
     * treats -1 as "don't invoke".
     */
    fun getSubIdForSlot(slotId: Int, cxt: Context): Int {
        var subId = -1
        val uri = Uri.parse("content://telephony/siminfo")
        val resolver: ContentResolver = cxt.contentResolver
        var cursor: Cursor? = null
        try {
            cursor = resolver.query(
                uri,
                arrayOf("_id", "sim_id"),
                "sim_id = ?",
                arrayOf(slotId.toString()),
                null
            )
            if ((cursor != null)) {
                // Only the first matching row is read.
                if (cursor.moveToFirst()) subId = cursor.getInt(cursor.getColumnIndex("_id"))
                cursor.close()
            }
        } catch (e: Exception) {
             // The cursor is closed on the success path and in the catch. The isClosed test in
             // finally keeps it from being closed a second time.
             if ((cursor != null)) {
                 cursor.close()
             }
        } finally { if ((cursor != null) && (!cursor.isClosed())) cursor.close() }
        return subId
    }

    /**
     * Passes slot 1's subscription ID to the reflective getSubscriberId call. A null context
     * throws here before any call is made.
     */
    fun getSubscriberIdSim1(): String {
        return callTepephonyFunction(getSubIdForSlot(1, context!!), "getSubscriberId", context)
    }

    /**
     * Counts how often c occurs. getUniqueId uses this to reject IDs made of a single repeated
     * character: "0000" has four zeros and length four.
     */
    fun countChar(str: String, c: Char): Int {
        var count = 0
        for (i in str.indices) {
            if (str[i] == c) {
                count++
            }
        }
        return count
    }

    /**
     * Returns the short name of the default zone in standard time, not daylight time, for example
     * "PST".
     */
    fun getTimeZone(): String {
        val tz = TimeZone.getDefault()
        return tz.getDisplayName(false, TimeZone.SHORT)
    }

    fun getModelName(): String = Build.MODEL

    fun getSubscriberIdDefault(): String {
        return try {
            // Asks TelephonyManager only when READ_PHONE_STATE is not denied for this package.
            // Denial, an empty ID or any exception (a null context included) gives "NA".
            if ((context!!.packageManager.checkPermission(Manifest.permission.READ_PHONE_STATE, context.packageName) != PackageManager.PERMISSION_DENIED)) {
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
                val subid = tm?.getSubscriberId() ?: ""
                if (!subid.isNullOrEmpty()) subid else "NA"
            } else "NA"
        } catch (e: Exception) {
            "NA"
        }
    }

    fun getSystemBattery(): String {
        var percentBattery = "NA"
        try {
            // Registering a null receiver for ACTION_BATTERY_CHANGED returns the last sticky
            // battery intent without installing a listener.
            val bm = context?.applicationContext?.registerReceiver(
                null,
                IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            )
            val batteryLevelCur = bm?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) ?: 0
            val batteryLevelMax = bm?.getIntExtra(BatteryManager.EXTRA_SCALE, 100) ?: 100
            // Uses integer division, so the percentage is floored. For example, level 37 at scale
            // 50 gives 37*100/50 = 74, shown as "74%". A missing intent gives 0*100/100, which is
            // "0%".
            percentBattery = ((batteryLevelCur * 100 / batteryLevelMax)).toString()
            percentBattery += "%"
        } catch (e: Exception) {
        }
        // Every result is logged, including "NA" when the calculation threw.
        Logger.log("DeviceInfoUtil", "getSystemBattery percentBattery:$percentBattery")
        return percentBattery
    }

    fun getPhoneCount(): Int {
        var phoneCount = 1
        try {
            val ts = (context?.getSystemService(Context.TELEPHONY_SERVICE)) as TelephonyManager?
            if (ts != null) {
                // Uses the active modem count on API 30 and up and the phone count on API 23–29.
                // Below API 23, and when the service is missing or the call fails, the result
                // stays 1.
                phoneCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    ts.getActiveModemCount()
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ts.getPhoneCount()
                } else {
                    1
                }
            }
        } catch (e: Exception) {
            Logger.log("DeviceInfoUtil", "getPhoneCount exception...")
        }
        return phoneCount
    }

    fun getBlankText(): String = ""

    /**
     * Returns 0 when any of three build properties matches an emulator pattern, and 1 otherwise.
     * This is the reverse of isEmulator's true-means-emulator. A property that can't be read comes
     * back as "", which matches nothing, so the result is 1.
     */
    fun isEmulator2(): Int {
        try {
            val fd = systemProperties("ro.hardware")
            val b = fd.contains("goldfish")
            val fd2 = systemProperties("ro.kernel.qemu")
            // Any value containing the character '1' counts here, not only exactly "1".
            val qemu = fd2.contains("1")
            val fd3 = systemProperties("ro.product.model")
            val sdk = (fd3 == "sdk")
            if ((qemu || b || sdk)) {
                return 0
            }
        } catch (e: Exception) {
        }
        return 1
    }

    fun getCpuMinFreq(): String {
        var result = ""
        try {
            // Runs cat on cpu0's minimum-frequency file and reads its output in 24-byte chunks.
            // Each chunk is decoded as a whole 24-byte buffer.
            val p = ProcessBuilder("/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq").start()
            val ins = p.getInputStream()
            val buffer = ByteArray(24)
            while (ins.read(buffer) != -1) {
                result += String(buffer, Charsets.UTF_8)
            }
            ins.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
            // An IOException gives "N/A" here, while getCpuMaxFreq uses "NA".
            result = "N/A"
        }
        // Trimming everything up to ' ' removes the newline and the zero bytes left over in the
        // unfilled part of the buffer.
        return result.trim { it <= ' ' }
    }

    fun isPlugged_NOTSUPPORTED(): String {
        return try {
            val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val batteryStatus = context?.registerReceiver(null, intentFilter)
            val plugged = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
            // EXTRA_PLUGGED equal to 0 means the device is running on battery, which gives
            // "false". Any other value gives "true", including null when there is no intent,
            // because null is not equal to 0. An exception gives "NA".
            if ((plugged == 0)) "false" else "true"
        } catch (e: Exception) { "NA" }
    }

    /**
     * The identifier always starts with "a", and an emulator adds "v". Then comes one tagged value
     * from the first usable source, in this order: device ID, MAC, Android ID, stored UUID. For
     * example, an emulator with device ID "NA", MAC "02:00:00:00:00:00" and Android ID "abc"
     * produces "avaid_abc".
     */
    fun getUniqueId(): String {
        val strBuilder = StringBuilder()
        strBuilder.append("a")
        try {
            if ((isEmulator() == true)) {
                strBuilder.append("v")
            }

            val did = getDeviceId()
            // A device ID is rejected when it is empty, "NA", all zeros or all asterisks.
            if ((!TextUtils.isEmpty(did)
                            && "NA" != did
                            && countChar(did, '0') != did.length
                            && countChar(did, '*') != did.length)
            ) {
                strBuilder.append("did").append("_").append(did)
            } else {
                //无权限用mac
                val mac = getMacAddress()
                // 17 characters is six hex pairs joined by five colons. This also rejects "NA"
                // from getWlan0MacAddress.
                if ((!TextUtils.isEmpty(mac) && mac.length == 17
                                && mac != "02:00:00:00:00:00")
                ) {
                    strBuilder.append("mac").append("_").append(mac)
                } else {
                    val aid = getAndroidId()
                    if ((!TextUtils.isEmpty(aid))) {
                        strBuilder.append("aid").append("_").append(aid)
                    } else {
                        val uuid = persistentUuid
                        if ((!TextUtils.isEmpty(uuid))) {
                            strBuilder.append("uuid").append("_").append(uuid)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On an exception, "euuid_" and the stored UUID are appended after whatever had
            // already been built, so the prefix letters stay in place.
            strBuilder.append("e").append("uuid").append("_").append(persistentUuid)
        }
        return strBuilder.toString() //返回唯一ID最终串
    }

    fun getScreenBrightness(): String {
        var brightness = "0"
        try {
            // SCREEN_BRIGHTNESS runs from 0 to 255, and 125 is used when the setting is
            // unreadable. Dividing by 2.55 turns it into a percentage: 255 becomes "100.00" and
            // 125 becomes "49.02".
            var screenBrightness = Settings.System.getInt(context!!.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 125).toFloat()
            screenBrightness = (screenBrightness / 2.55f)
            // DecimalFormat uses the default locale, so the decimal separator may be a comma.
            brightness = DecimalFormat("0.00").format(screenBrightness)
        } catch (e: Exception) {
        }

        return brightness
    }

    fun isMockLocation(): Int {
        return try {
            // Returns 1 when ALLOW_MOCK_LOCATION is non-zero. It returns 0 when the setting is
            // zero, when it can't be read, or when the context is null.
            if (Settings.Secure.getInt(context!!.contentResolver, Settings.Secure.ALLOW_MOCK_LOCATION, 0) != 0) 1 else 0
        } catch (e: Exception) {
            0
        }
    }

    fun getTotalMemory(): String {
        var result = "0 MB"
        val elm = ActivityManager.MemoryInfo()
        val _am = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
        if (_am != null) {
            _am.getMemoryInfo(elm)
            // Dividing by 1048576 (1024*1024) gives whole MiB, rounded down. For example,
            // 3,221,225,472 bytes gives "3072 MB". A missing service leaves "0 MB".
            result = "${elm.totalMem / 1048576} MB"
        }
        return result
    }

    /**
     * Returns the text after the first colon of the first line that contains keyStart, trimmed. It
     * returns null when no line matches and "NA" when the file can't be opened or read.
     */
    fun getProcValue(filePath: String, keyStart: String): String? {
        var retVal: String? = null
        try {
            val fis = FileInputStream(filePath)
            val reader = InputStreamReader(fis)
            val bufRead = LineNumberReader(reader)
            do {
                val line = bufRead.readLine() ?: break
                if ((line.indexOf(keyStart) > -1)) {
                    // A line without a colon has indexOf equal to -1, so the substring starts at 0
                    // and the whole trimmed line is returned. For example, "Hardware\t: Foo" gives
                    // "Foo".
                    retVal = line.substring(line.indexOf(":") + 1, line.length).trim { it <= ' ' }
                    break
                }
            } while (true)
            fis.close()
            reader.close()
            bufRead.close()
        } catch (ex: Exception) {
            return "NA"
        }
        return retVal
    }


    /**
     * Reports the total size of the data partition in MiB. There is no try block here, so a StatFs
     * failure propagates to the caller.
     */
    fun getTotalStorage(): String {
        var result = "0 MB"
        val internalDir = Environment.getDataDirectory()
        val statFs = StatFs(internalDir.path)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) result = "${statFs.getTotalBytes() / 1048576} MB"
        else {
            // Both factors are widened to Long before multiplying, so large partitions don't
            // overflow Int.
            val totalSize = statFs.blockCount.toLong() * statFs.blockSize.toLong()
            result = "${totalSize / 1048576} MB"
        }
        return result
    }

    fun isAdbEnabled(): String {
        // Returns "1" when the adb_enabled setting is above 0, otherwise "0". A null context
        // throws from this method because there is no try block.
        return if (android.provider.Settings.Secure.getInt(context!!.contentResolver, "adb_enabled", 0) > 0) "1" else "0"
    }

    fun getNetworkCountryChecked(): String {
        var networkCountry: String
        try {
            if ((context!!.packageManager.checkPermission(
                            Manifest.permission.READ_PHONE_STATE,
                            context.packageName
                    ) != PackageManager.PERMISSION_DENIED)
            ) {
                // A null service makes the non-null cast throw. The throw is caught below and
                // gives "NA".
                val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                networkCountry = tm.networkCountryIso ?: ""
            } else {
                networkCountry = "NA"
            }
        } catch (e: Exception) {
            networkCountry = "NA"
        }

        // An empty ISO code, for example when no network is registered, is also turned into "NA".
        if (networkCountry.isEmpty()) {
            networkCountry = "NA"
        }

        return networkCountry
    }

    /**
     * Same value as getNetworkCountryChecked, but with no permission check and no try block.
     */
    fun getNetworkCountry(): String {
        val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        return (tm?.networkCountryIso ?: "").ifEmpty { "NA" }
    }

    fun getOsRelease(): String = Build.VERSION.RELEASE

    fun getNumberOfCores(): Int = Runtime.getRuntime().availableProcessors()

    fun getHardwareNamePROC(): String {
        var stringHardware = ""
        try {
            // A missing Hardware line makes getProcValue return null, which becomes "". An
            // unreadable file passes through as "NA".
            stringHardware  = getProcValue("/proc/cpuinfo", "Hardware") ?: ""
        } catch (ex: Exception) {
        }
        return stringHardware
    }

    /**
     * Works like getProcValue, but returns every matching value when wantAll is true, or only the
     * first as a one-element array when it is false. No match gives an empty array, and so does
     * any exception.
     */
    fun getProcLines(filePath: String, keyStart: String, wantAll: Boolean): Array<String> {
        var retVal: Array<String>
        var closableObjects: Array<Closeable>? = null
        try {
            val fis = FileInputStream(filePath)
            val reader = InputStreamReader(fis)
            val bufRead = LineNumberReader(reader)
            // The array is filled only once all three readers exist. Then the finally block closes
            // each one, even after the early return in the loop.
            closableObjects = arrayOf(fis, reader, bufRead)
            val list: MutableList<String> = ArrayList()
            var done = false
            while (!done) {
                val line: String = bufRead.readLine() ?: break
                if (!(line.contains(keyStart))) {
                    continue
                }
                // Keeps the text after the first colon. For example, "cpu MHz : 1800.000" gives
                // "1800.000".
                val retVal = line.substring(line.indexOf(":") + 1, line.length).trim { it <= ' ' }
                if (wantAll) {
                    list.add(retVal)
                } else {
                    if ((!done)) {
                        done = true
                        return arrayOf(retVal)
                    }
                }
            }
            retVal = list.toTypedArray()
        } catch (ex: Exception) {
            retVal = emptyArray()
        } finally {
            if (closableObjects != null) {
                for (c in closableObjects) {
                    // Each close has its own catch, so one failure doesn't skip closing the rest.
                    try {
                        c.close()
                    } catch (ex: IOException) {
                    }
                }
            }
        }
        return retVal
    }

    fun getUsedStorage(): String {
        var result = "0 MB"
        try {
            val internalDir = Environment.getDataDirectory()
            val statFs = StatFs(internalDir.path)
            // Used space is total minus available, in MiB. Below API 26 both figures come from
            // block counts widened to Long. Any exception leaves "0 MB".
            if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.O)) {
                val availableSize = statFs.availableBlocks.toLong() * statFs.blockSize.toLong()
                val totalSize = statFs.blockCount.toLong() * statFs.blockSize.toLong()
                result = "${(totalSize - availableSize) / 1048576} MB"
            } else result = "${(statFs.totalBytes - statFs.availableBytes) / 1048576} MB"
        } catch (e: Exception) {
        }
        return result
    }

    fun getNotAvailable(): String = "NA"

    fun getNotAvailableText_NOT_USED(): String = "NA"

    /**
     * Calls the hidden static SystemProperties.get(String) through reflection. The class object is
     * passed as the receiver, which a static invoke ignores. Any failure returns "".
     */
    fun systemProperties(key: String): String {
        var ret: String
        try {
            val SystemProperties = Class.forName("android.os.SystemProperties")
            val getOut = SystemProperties.getMethod("get", String::class.java)
            ret = getOut.invoke(SystemProperties, key) as String
            return ret
        } catch (iAE: Exception) {
            ret = ""
        }
        return ret
    }

    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val activeNetworkInfo = connectivityManager?.activeNetworkInfo
        // Returns true only when there is an active network and it reports itself available.
        return activeNetworkInfo != null && activeNetworkInfo.isAvailable
    }

    fun getKernelVersion(): String {
        var contents: BufferedReader? = null
        var process: Process? = null
        try {
            // If exec fails, the method returns "" before any reading is attempted.
            process = ("cat /proc/version").run {  Runtime.getRuntime().exec(this) }
        } catch (e: IOException) {
            e.printStackTrace()
            return ""
        }
        contents = BufferedReader(InputStreamReader(process!!.inputStream), 8 * 1024)
        var line = ""
        var text = ""
        try {
            // The loop condition tests readLine's own result, so it stops at end of stream. line
            // gets "" only for that final null. Lines are joined with no separator.
            while (((contents.readLine()).also { line = it ?: "" }) != null) { text += line }
        } catch (e: IOException) { e.printStackTrace() }
        var result = ""
        if ((text !== "")) {
            try {
                val start = "version "
                // Takes the word after the first "version ". For example, "Linux version 4.14.190
                // #1 SMP" gives "4.14.190". If no space follows the word, the result stays "".
                val ind = text.indexOf(start) + start.length
                val text2 = text.substring(ind)
                val in2 = text2.indexOf(" ")
                if ((in2 != -1)) {
                    result = text2.substring(0, in2)
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        }
        return result
    }

    @SuppressLint("MissingPermission")
    fun getLocalIpAddress(): String {
        try {
            val wm = context?.getApplicationContext()?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            if (wm != null && wm.connectionInfo != null) return String.format(Locale.US,
                                                                                  "%d.%d.%d.%d",
                                                                                  wm.connectionInfo.ipAddress and 0xff,
                                                                                  wm.connectionInfo.ipAddress shr 8 and 0xff,
                                                                                  wm.connectionInfo.ipAddress shr 16 and 0xff, wm.connectionInfo.ipAddress shr 24 and 0xff)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "NA"
    }

    /**
     * Returns the parameter types of the first method declared on TelephonyManager with this name
     * that takes at least one parameter, so overloads with no parameters are skipped.
     */
    fun getTelephoneMethodByName(name: String): Array<Class<*>> {
        var fourParameterTypes: Array<Class<*>>? = null
        try {
            val methods = TelephonyManager::class.java.declaredMethods //获取类中所有的方法
            for (i in methods.indices) { //遍历
                if ((name == methods[i].name)) {  //筛选方法
                    val parameterTypes = methods[i].parameterTypes //访问方法参数
                    if ((parameterTypes.isNotEmpty())) {
                        fourParameterTypes = parameterTypes
                        break
                    }//如果参数个数大于0  则满足条件

                }
            }
        } catch (e: Exception) {
        }
        // No match, or a reflection error, gives an empty array. getMethod then picks the overload
        // with no parameters.
        return fourParameterTypes ?: emptyArray()
    }

    /**
     * Uses the first "cpu MHz" value from /proc/cpuinfo, followed by " Hz". If there is none, it
     * joins the sysfs minimum and maximum instead, for example "300000Hz~2000000Hz".
     */
    fun getCpuFrequency(): String {
        val values = getProcLines("/proc/cpuinfo",
                                    "cpu MHz",
                                    false)
        var freq = ""
        freq = if (values.isNotEmpty()) {
            val value = values[0]
            "$value Hz"
        } else {
            val min = getCpuMinFreq()
            val max = getCpuMaxFreq()
            "${min}Hz~${max}Hz"
        }
        return freq
    }

    /**
     * Returns Build.TAGS, for example "release-keys", or "NA" when it is null.
     */
    fun getBuildTags(): String = if ((Build.TAGS == null)) "NA" else Build.TAGS

    fun getSerialNumber(): String {
        var serial = ""
        try {
            val c = Class.forName("android.os.SystemProperties")

            val get = c.getMethod("get", String::class.java)
            // Same reflective lookup as systemProperties, but for ro.serialno. A failure returns
            // "" after printing the stack trace.
            serial = get.invoke(c, "ro.serialno") as String // 传入参数，执行
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return serial
    }

    fun callTepephonyFunction(subId: Int, functionNameInTelephonyManager: String, context: Context): String {
        var result = ""
        try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val c: Class<*> = manager.javaClass
            val methodParameters = getTelephoneMethodByName(functionNameInTelephonyManager)
            // Invokes the named TelephonyManager method with subId as its only argument. A
            // negative subId skips the call.
            val m = c.getMethod(functionNameInTelephonyManager, *methodParameters)
            if (subId >= 0) result = m.invoke(manager, subId) as String
        } catch (e: Exception) { }
        return result
    }

    fun getSubscriberId(): String {
        var stringIMSI = callTepephonyFunction(getSubIdForSlot(0, context!!), "getSubscriberId", context)
        // Falls back to getSubscriberIdDefault only when the slot 0 and slot 1 lookups both come
        // back empty. Otherwise the slot 0 result is returned as is.
        if (TextUtils.isEmpty(stringIMSI) && TextUtils.isEmpty(getSubscriberIdSim1())) stringIMSI = getSubscriberIdDefault()
        return stringIMSI
    }

    fun getUsedMemory(): String {
        var result = "0 MB"
        try {
            val elm = ActivityManager.MemoryInfo()
            val _am = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            if (_am != null) {
                _am.getMemoryInfo(elm)
                // Used RAM is total minus available, in MiB. For example, 4096 MiB total with 1024
                // MiB available gives "3072 MB".
                result = "${(elm.totalMem - elm.availMem) / 1048576} MB"
            }
        } catch (e: Exception) {
        }
        return result
    }

    fun getBasebandVersion(): String {
      var strVersion = ""
        try {
            val c = Class.forName("android.os.SystemProperties")
            val gsmVersion = c.newInstance()
            // Calls the two-argument get with the default "no message", so an unset property
            // returns that text rather than "".
            strVersion = (c.getMethod("get", String::class.java, String::class.java).invoke(gsmVersion, "gsm.version.baseband", "no message") as String?) ?: ""
        } catch (e: Exception) {
            // Any reflection failure falls back to the radio version. An empty or null result ends
            // as "NA".
            strVersion = Build.getRadioVersion() ?: ""
        }
        return if (strVersion.isNotEmpty()) strVersion else "NA"
    }

    /**
     * PersistentUuid
     *
     * @return uuid
     */
    val persistentUuid: String
        get() {
            // Stores a random UUID in a private preferences file the first time it is needed and
            // reads it back on later calls, so the value stays the same until the app's data is
            // cleared. apply writes in the background, but later reads through the same
            // preferences see the new value at once. A null context gives "NA".
            val prefs: SharedPreferences? = context?.getSharedPreferences("DFPK_sysCacheMap", Context.MODE_PRIVATE)
            val editor = prefs?.edit()
            var uuid =""
            if (prefs != null && editor != null) {
                uuid = prefs.getString("uuid", "") ?:""
                if (uuid.isEmpty()) {
                    uuid = UUID.randomUUID().toString()
                    editor.putString("uuid", uuid).apply()
                }
            }
            return if (uuid.isNotEmpty()) uuid else "NA"
        }

    fun getMacAddress(): String {
        val version = Build.VERSION.SDK_INT
        val macAddress: String

        // Picks the MAC source by API level: WifiInfo below 23, the wlan0 sysfs file on 23, and
        // network interfaces from 24 on. The else branch is kept only so the when is exhaustive.
        macAddress = when {
            version < Build.VERSION_CODES.M -> {
                getWiFiMac(context)
            }

            version in Build.VERSION_CODES.M..<Build.VERSION_CODES.N -> {
                getWlan0MacAddress()
            }

            version >= Build.VERSION_CODES.N -> {
                getMacFromNetworkInterfaces()
            }

            else -> {
                "02:00:00:00:00:00"
            }
        }

        // Only an empty result is replaced here. "NA" from getWlan0MacAddress passes through
        // unchanged.
        return if ((macAddress.isNotEmpty())) macAddress else "02:00:00:00:00:00"
    }

    fun getScreenResolution(): String {
        // Reports the current display metrics as width x height in pixels, for example
        // "1080x2340".
        val dm = context?.resources?.displayMetrics
        val width = dm?.widthPixels

        val height = dm?.heightPixels
        return java.lang.StringBuilder().append(width).append('x').append(height).toString()
    }

    fun getBluetoothAddress(): String {
        val version = Build.VERSION.SDK_INT
        var bluetoothAddress = ""
        try {
            // Below API 23 the adapter's address is read directly. From API 23 the code reads the
            // adapter's private mService field and calls getAddress on it by reflection.
            if (version < Build.VERSION_CODES.M) {
                bluetoothAddress = BluetoothAdapter.getDefaultAdapter().address
            } else {
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                val field = bluetoothAdapter.javaClass.getDeclaredField("mService")
                field.isAccessible = true
                val bluetoothManagerService = field[bluetoothAdapter]
                if (bluetoothManagerService == null) {
                    return bluetoothAddress
                }
                val address = bluetoothManagerService.javaClass.getMethod("getAddress")
                val obj = address.invoke(bluetoothManagerService)
                if (obj is String) {
                    bluetoothAddress = obj
                }
            }
        } catch (ignore: Exception) {
        }
        return bluetoothAddress
    }

    /**
     * Uses its context parameter, not the class property. It starts from "02:00:00:00:00:00" and
     * replaces that with WifiInfo's macAddress when there is one.
     */
    fun getWiFiMac(context: Context?): String {
        var macAddress: String? = null
        var strMacAddr = "02:00:00:00:00:00"
        try {
            val wm = context?.getApplicationContext()?.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            if (wm != null && wm.connectionInfo != null) macAddress = wm.connectionInfo.macAddress
            if (macAddress != null) strMacAddr = macAddress
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Locale.ENGLISH keeps the uppercasing of hex letters independent of the device locale.
        return strMacAddr.uppercase(Locale.ENGLISH)
    }

    fun getCpuMaxFreq(): String {
        var result = ""
        try {
            // Same chunked cat read as getCpuMinFreq, but for the maximum-frequency file.
            val p = ProcessBuilder("/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq").start()
            val ins = p.getInputStream()
            val buffer = ByteArray(24)
            while (ins.read(buffer) != -1) {
                result += String(buffer, Charsets.UTF_8)
            }
            ins.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
            result = "NA"
        }
        return result.trim { it <= ' ' }
    }

    val uptime: String
        get() {
            // elapsedRealtime counts milliseconds since boot, including time spent asleep.
            val uptimeMillis = SystemClock.elapsedRealtime()
            val uptimeSeconds = uptimeMillis / 1000
            val h: Int = (uptimeSeconds / 60 / 60).toInt()
            // Splits milliseconds into hours, minutes and seconds. For example, 3,725,000 ms gives
            // h = 1, then m = (3,725,000 − 3,600,000) / 60,000 = 2, then s = (125,000 − 120,000) /
            // 1,000 = 5, shown as "1 h 2 m 5 s".
            val m: Int = (uptimeMillis - 3600000 * h).toLong().toInt() / 60000
            val s: Int = ((uptimeMillis - 3600000 * h - m * 60000).toInt()) / 1000
            return "$h h $m m $s s"
        }

    companion object

}
