/*
 * Returns DeviceHelper.getRuntimeInfo for a stored Context on each get call, behind the
 * InfoProvider interface.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

final class RuntimeProvider implements cn.zenbedex.android.collect.device.common.InfoProvider
{
    private final Context context;

    private RuntimeProvider(Context context){
		this.context = context;
	}
	
	public static RuntimeProvider create(Context context) {
		return new RuntimeProvider(context);
	}

	/**
	 * Declaring Throwable compiles only if InfoProvider.get allows it, so every caller of the
	 * interface must handle it.
	 */
	@Override
	public final Object get() throws Throwable {
		return DeviceHelper.getRuntimeInfo(this.context);				
	}
}
