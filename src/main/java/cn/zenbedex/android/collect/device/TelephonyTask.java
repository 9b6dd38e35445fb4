package cn.zenbedex.android.collect.device;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * 通讯信息
 * 
 *
 */
final class TelephonyTask implements DeviceCollector.Task {
	
	private final Context context;
	
	private final TelephonyManager telephonyManager;
	
	/**
	 * Private constructor, so instances are created only through create.
	 */
	private TelephonyTask(Context context, final TelephonyManager telephonyManager) {
		this.context = context;
		this.telephonyManager = telephonyManager;
	}
	
	/**
	 * Builds a new task on each call, holding the given context and manager until it executes.
	 */
	public static TelephonyTask create(Context context, final TelephonyManager telephonyManager) {
		return new TelephonyTask(context, telephonyManager);
	}
	
	@Override
	public final Object execute() {
		// Both references are passed to DeviceHelper unchanged.
		return DeviceHelper.getTelephonyInfo(context, telephonyManager);
	}
	
}
