/*
 * Wraps a Context as a Collector.Task whose call passes it to DeviceHelper.getContextInfo and
 * returns that result unchanged.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

final class ContextInfoTask implements Collector.Task {

	private Context context;
	private ContextInfoTask(Context ctx) {
		this.context = ctx;
	}
	public static ContextInfoTask create(Context ctx) {
		return new ContextInfoTask(ctx);
	}
	@Override
	public final Object call() throws Throwable {
		return DeviceHelper.getContextInfo(this.context);
	}
}
