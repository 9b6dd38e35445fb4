/*
 * Holds the Wi-Fi, connectivity and telephony managers with a Context, and passes all four to
 * DeviceHelper.collectDeviceInfo whenever a collector calls get. The static create factory is the
 * only way to build an instance, because the constructor is private.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

final class DeviceInfoSupplier implements cn.zenbedex.android.collect.device.Collector.Source {

    private final ConnectivityManager connectivityManager;
    private final Context context;
    private final TelephonyManager telephonyManager;
    private final WifiManager wifiManager;

    /**
     * The fields are final and set once here, so every get call uses the same four objects.
     */
    private DeviceInfoSupplier(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        this.context = context;
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
        this.telephonyManager = telephonyManager;
    }

    public static DeviceInfoSupplier create(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager, TelephonyManager telephonyManager) {
        return new DeviceInfoSupplier(context, wifiManager, connectivityManager, telephonyManager);
    }

    @Override
    public final Object get() {
        // The arguments are passed in the same order the factory takes them, so keep the two
        // signatures aligned.
        return DeviceHelper.collectDeviceInfo(this.context, this.wifiManager, this.connectivityManager, this.telephonyManager);
    }
}
