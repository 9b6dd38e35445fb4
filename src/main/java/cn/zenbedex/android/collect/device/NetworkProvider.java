/*
 * Bundles a Context with caller-supplied ConnectivityManager and WifiManager instances and passes
 * all three to DeviceHelper.getNetworkInfo each time get is called. The managers are not looked up
 * from the Context here, so the caller must obtain them before calling create.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

final class NetworkProvider implements cn.zenbedex.android.collect.device.common.InfoProvider
{
    private ConnectivityManager connectivityManager;
    private Context context;
    private WifiManager wifiManager;

    private NetworkProvider(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
        this.wifiManager = wifiManager;
    }

    /**
     * Argument order here matches the order get passes them to DeviceHelper: context,
     * connectivity, then Wi-Fi.
     */
    public static NetworkProvider create(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        return new NetworkProvider(context, connectivityManager, wifiManager);
    }
    
	@Override
	public final Object get() {
		return DeviceHelper.getNetworkInfo(this.context, this.connectivityManager, this.wifiManager);		
	}

}
