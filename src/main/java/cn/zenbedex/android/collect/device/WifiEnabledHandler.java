package cn.zenbedex.android.collect.device;

import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

/**
 * 获取是否开启wifi
 *
 */
final class WifiEnabledHandler implements InvokeHandler {
	
	private WifiManager manager;
	
	public WifiEnabledHandler(WifiManager manager) {
		this.manager = manager;
	}

	@Override
	public final Object invoke() {
		// Reports only whether the radio is enabled, not whether it is connected; a null manager
		// throws.
		return manager.isWifiEnabled();
	}
}
