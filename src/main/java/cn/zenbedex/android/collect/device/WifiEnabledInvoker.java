package cn.zenbedex.android.collect.device;

import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

/**
 * Reports whether Wi-Fi is on, each time invoke() runs; a null manager throws.
 */
final class WifiEnabledInvoker
        implements InvokeHandler {
    private WifiManager wifiManager;

    public WifiEnabledInvoker(final WifiManager wifiManager) {
        this.wifiManager = wifiManager;
    }

    @Override
    public final Object invoke() {
        return wifiManager.isWifiEnabled();
    }
}
