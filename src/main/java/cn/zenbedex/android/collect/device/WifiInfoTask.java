/*
 * A Collector.Task that, on call, passes its stored Context and the caller-supplied WifiManager to
 * DeviceHelper.collectWifiInfo and returns the result.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;
import android.net.wifi.WifiManager;

final class WifiInfoTask implements Collector.Task {

	private final WifiManager wifiManager;
	private final Context context;

	private WifiInfoTask(final Context ctx, final WifiManager wifiManager) {
		this.wifiManager = wifiManager;
		this.context    = ctx;
	}
	/**
	 * Neither argument is checked; both are stored as given.
	 */
	public static WifiInfoTask create(Context ctx, WifiManager wifiManager) {
		return new WifiInfoTask(ctx, wifiManager);
	}
	@Override
	public final Object call() {
		return DeviceHelper.collectWifiInfo(this.context, this.wifiManager);
	}
}
