package cn.zenbedex.android.collect.device;

import android.telephony.TelephonyManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

/**
 * 获取手机卡槽数量
 *
 */
final class PhoneCountHandler implements InvokeHandler {
	
	private TelephonyManager manager;
	
	public PhoneCountHandler(TelephonyManager manager) {
		this.manager = manager;
	}

	@Override
	public final Object invoke() {
		// Throws if manager is null; requires an API level that provides getPhoneCount.
		return manager.getPhoneCount();
	}
}
