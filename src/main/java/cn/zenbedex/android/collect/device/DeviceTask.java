package cn.zenbedex.android.collect.device;

/**
 * 设备信息
 * 
 *
 */
final class DeviceTask implements DeviceCollector.Task {
	
	/**
	 * Eagerly created shared instance; the public constructor still allows others.
	 */
	private static DeviceTask instance = new DeviceTask();
	
	public DeviceTask() {
	}
	
	public static DeviceTask getInstance() {
		return instance;
	}
	
	@Override
	public final Object execute() throws Throwable {
		return DeviceHelper.getDeviceInfo();
	}
	
}
