/*
 * Wraps a WifiManager so that an InvokeHandler caller can read the current Wi-Fi connection info
 * when it invokes the handler.
 */
package cn.zenbedex.android.collect.device;

import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

final class WifiConnectionHandler implements InvokeHandler {

    private WifiManager wifiManager;

    public WifiConnectionHandler(WifiManager manager) {
        wifiManager = manager;
    }

    @Override
    public final Object invoke() {
        // The manager is queried again on each call.
        return wifiManager.getConnectionInfo();
    }
}
