package network

import android.content.Context
import android.net.ConnectivityManager

/**
 * Network state as the tracker needs it, read from the ConnectivityManager.
 */
object NetworkChecker {

    /**
     * True when there is an active network that is available, even if it is still connecting.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val info = cm.activeNetworkInfo ?: return false
        return info.isAvailable
    }

    /**
     * True when the active network is connected and can carry data.
     */
    @JvmStatic
    fun isConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val info = cm.activeNetworkInfo ?: return false
        return info.isConnected
    }
}
