package cn.zenbedex.android.collect.device;

import android.content.Context;

/**
 * 安装包信息
 * 
 *
 */
final class AppInfoTask implements DeviceCollector.Task {
	
	private final Context context;
	
	/**
	 * Private constructor, so instances are created only through create.
	 */
	private AppInfoTask(Context context) {
		this.context = context;
	}
	
	public static AppInfoTask create(Context context) {
		return new AppInfoTask(context);
	}
	
	@Override
	public final Object execute() {
		// Uses the context captured at creation for each execute call.
		return DeviceHelper.getAppInfo(context);
	}
	
}
