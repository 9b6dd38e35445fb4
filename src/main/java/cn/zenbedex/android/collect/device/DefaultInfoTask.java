/*
 * A Collector.Task needing no Context: call returns DeviceHelper.getDefaultInfo, and instances
 * come from create.
 */
package cn.zenbedex.android.collect.device;

final class DefaultInfoTask implements Collector.Task {

	public static DefaultInfoTask create() {
		return new DefaultInfoTask();
	}
	@Override
	public final Object call() {
		return DeviceHelper.getDefaultInfo();
	}

	private DefaultInfoTask() {}
}
