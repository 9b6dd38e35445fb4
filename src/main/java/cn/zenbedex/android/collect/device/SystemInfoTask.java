package cn.zenbedex.android.collect.device;

/**
 * 系统信息
 * 
 *
 */
final class SystemInfoTask implements DeviceCollector.Task {
	
	/**
	 * Eagerly created shared instance; the public constructor still allows separate instances.
	 */
	private static SystemInfoTask instance = new SystemInfoTask();
	
	public SystemInfoTask() {
	}
	
	public static DeviceCollector.Task getInstance() {
		return instance;
	}
	
	@Override
	public final Object execute() {
		// Whatever DeviceHelper returns is passed through unchanged.
		return DeviceHelper.getSystemInfo();
	}
	
}
