package cn.zenbedex.android.collect.device;

/**
 * 联网状态
 * 
 *
 */
final class NetworkTask implements DeviceCollector.Task {
	
	/**
	 * Shared stateless instance, created eagerly at class load.
	 */
	private static NetworkTask instance = new NetworkTask();
	
	public NetworkTask() {
	}
	
	public static NetworkTask getInstance() {
		return instance;
	}
	
	@Override
	public final Object execute() {
		return DeviceHelper.getNetworkInfo();
	}
	
}
