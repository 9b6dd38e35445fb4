/*
 * Both public methods go through activeNetwork. It asks ConnectivityManager for the active
 * NetworkInfo and turns a missing service or any exception into null.
 */
package cn.zenbedex.android.device.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The device's active connection as the connectivity service reports it.
 */
public final class ConnectionChecker {

    private ConnectionChecker() {}

    /**
     * ConnectivityManager's type of the active network (TYPE_MOBILE 0, TYPE_WIFI 1 ...); -1 with no
     * active network or when the service refuses.
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // -1 matches no ConnectivityManager type constant, so it can only mean no network.
        return info != null ? info.getType() : -1;
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // An active network that is still connecting or is suspended reports false.
        return info != null && info.isConnected();
    }

    private static NetworkInfo activeNetwork(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return manager != null ? manager.getActiveNetworkInfo() : null;
        } catch (Throwable e) {
            return null;
        }
    }
}
