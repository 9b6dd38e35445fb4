package cn.zenbedex.android.collect.device;

import android.net.wifi.WifiManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

/**
 * 获取wifi信息
 *
 */
final class WifiInfoHandler implements InvokeHandler {
	
	private WifiManager manager;
	
	public WifiInfoHandler(WifiManager manager) {
		this.manager = manager;
	}

	@Override
	public final Object invoke() {
		// Returns the platform's connection info object as is; a null manager throws.
		return manager.getConnectionInfo();
	}
}
