/*
 * Pairs a Context with a WifiManager and hands both to DeviceHelper.collectWifiInfo whenever a
 * collector calls get.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;
import android.net.wifi.WifiManager;

final class WifiInfoSupplier implements cn.zenbedex.android.collect.device.Collector.Source {

    private final Context context;
    private final WifiManager wifiManager;

    /**
     * Both references are stored as given, and the private constructor keeps creation inside the
     * create factory.
     */
    private WifiInfoSupplier(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    public static WifiInfoSupplier create(Context context, WifiManager wifiManager) {
        return new WifiInfoSupplier(context, wifiManager);
    }

    @Override
    public final Object get() {
        // Each call runs the full Wi-Fi lookup again, with no result cached between calls.
        return DeviceHelper.collectWifiInfo(this.context, this.wifiManager);
    }
}
