/*
 * Gathers Wi-Fi and network facts as strings, and each getter reads on its own with no shared
 * state. The framework's WifiManager, reached through the application context, supplies connection
 * and DHCP data. java.net.NetworkInterface on wlan0 fills in the address, MAC and netmask that the
 * newer platforms withhold. DHCP integers pass through intToIp, and every failure path, a null
 * context included, ends in an empty string rather than an exception.
 */
package app.logging

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.DhcpInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import java.net.Inet4Address
import java.net.NetworkInterface
import java.util.Locale

/**
 * Wi-Fi and network details for the device report (model/DeviceInfo): addresses of the Wi-Fi
 * interface, the connected access point, the DHCP gateway/netmask/DNS and the JVM proxy setting.
 * Each getter gives "" when the value can't be read.
 */
object NetworkInfoUtil {
    private const val WIFI_INTERFACE = "wlan0"
    private const val DEFAULT_MAC_ADDRESS = "02:00:00:00:00:00"
    private const val UNKNOWN_SSID = "<unknown ssid>"

    /** IPv4 address of the Wi-Fi interface. */
    fun getWifiIp(): String {
        return try {
            val wlan = NetworkInterface.getByName(WIFI_INTERFACE) ?: return ""
            // wlan0 also carries IPv6 addresses, so the filter takes the first IPv4 one; when the
            // interface lookup returns null the result is empty.
            wlan.inetAddresses.toList().firstOrNull { it is Inet4Address && !it.isLoopbackAddress }?.hostAddress ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /** MAC address of the Wi-Fi adapter, upper case; from Android 6 on WifiInfo only gives the placeholder, so wlan0 is read. */
    fun getWifiMac(context: Context?): String {
        val fromWifiInfo = wifiInfo(context)?.macAddress ?: ""
        // Any real address from WifiInfo wins; an empty value or the fixed placeholder falls
        // through to the interface bytes.
        if (fromWifiInfo.isNotEmpty() && fromWifiInfo != DEFAULT_MAC_ADDRESS) return fromWifiInfo.uppercase(Locale.ENGLISH)
        return try {
            val macBytes = NetworkInterface.getByName(WIFI_INTERFACE)?.hardwareAddress ?: return ""
            // Each byte is formatted as two unsigned hex digits, so 0xAB prints as AB, not as a
            // negative number.
            macBytes.joinToString(":") { String.format("%02X", it) }
        } catch (e: Exception) {
            ""
        }
    }

    /** Name of the connected Wi-Fi network, without the quotes Android puts around it. */
    fun getSsid(context: Context?): String {
        val ssid = wifiInfo(context)?.ssid ?: return ""
        if (ssid == UNKNOWN_SSID) return ""
        // removeSurrounding strips only a matched pair, so a quoted "Home" becomes Home and an
        // unquoted name is kept as is.
        return ssid.removeSurrounding("\"")
    }

    /** MAC address of the connected access point. */
    fun getBssid(context: Context?): String = wifiInfo(context)?.bssid ?: ""

    fun getGateway(context: Context?): String {
        // 0 stands for no gateway, so a missing DhcpInfo and an unset field both give an empty
        // string.
        val gateway = dhcpInfo(context)?.gateway ?: 0
        return if (gateway != 0) intToIp(gateway) else ""
    }

    /** Netmask of the Wi-Fi network; DhcpInfo leaves it 0 on newer releases, then the prefix length of wlan0 gives it. */
    fun getWifiNetmask(context: Context?): String {
        val netmask = dhcpInfo(context)?.netmask ?: 0
        if (netmask != 0) return intToIp(netmask)
        return try {
            val wlan = NetworkInterface.getByName(WIFI_INTERFACE) ?: return ""
            val prefix = wlan.interfaceAddresses.firstOrNull { it.address is Inet4Address }?.networkPrefixLength?.toInt()
                ?: return ""
            // Long arithmetic keeps the 32-bit mask unsigned: a prefix of 24 shifts 0xFFFFFFFF
            // left by 8 and masks to 0xFFFFFF00, printed as 255.255.255.0.
            val mask = if (prefix == 0) 0L else (0xFFFFFFFFL shl (32 - prefix)) and 0xFFFFFFFFL
            "${mask shr 24 and 0xff}.${mask shr 16 and 0xff}.${mask shr 8 and 0xff}.${mask and 0xff}"
        } catch (e: Exception) {
            ""
        }
    }

    /** "host:port" of the proxy set for this process, or "" when none is set. */
    fun getProxyInfo(): String {
        val host = System.getProperty("http.proxyHost")
        if (host.isNullOrEmpty()) return ""
        val port = System.getProperty("http.proxyPort")
        return if (port.isNullOrEmpty()) host else "$host:$port"
    }

    /** DNS servers of the active network, comma separated; falls back to the DHCP ones. */
    fun getDnsAddress(context: Context?): String {
        try {
            val cm = context?.applicationContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val servers = cm?.getLinkProperties(cm.activeNetwork)?.dnsServers
            // Addresses the platform cannot print are dropped; an empty or null list, or any
            // exception, goes on to the DHCP values below.
            if (!servers.isNullOrEmpty()) return servers.mapNotNull { it.hostAddress }.joinToString(",")
        } catch (e: Exception) {
        }
        val dhcp = dhcpInfo(context) ?: return ""
        // Zero entries mean unset and are skipped, so a single DNS server gives one address with
        // no trailing comma.
        return listOf(dhcp.dns1, dhcp.dns2).filter { it != 0 }.joinToString(",") { intToIp(it) }
    }

    private fun wifiManager(context: Context?): WifiManager? =
        context?.applicationContext?.getSystemService(Context.WIFI_SERVICE) as WifiManager?

    @SuppressLint("MissingPermission")
    private fun wifiInfo(context: Context?): WifiInfo? = try {
        // Any exception from the service call is turned into null, so callers only test for null.
        wifiManager(context)?.connectionInfo
    } catch (e: Exception) {
        null
    }

    private fun dhcpInfo(context: Context?): DhcpInfo? = try {
        wifiManager(context)?.dhcpInfo
    } catch (e: Exception) {
        null
    }

    /** DhcpInfo holds IPv4 addresses as little-endian ints. */
    private fun intToIp(ip: Int): String =
        "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
}
