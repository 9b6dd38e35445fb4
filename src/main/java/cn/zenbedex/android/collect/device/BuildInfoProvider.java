/*
 * Keeps a Context and, on each get call, returns whatever DeviceHelper.getBuildInfo produces for
 * it, behind the InfoProvider interface.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

final class BuildInfoProvider implements cn.zenbedex.android.collect.device.common.InfoProvider
{
    private final Context context;

    private BuildInfoProvider(Context context) {
        this.context = context;
    }

    public static BuildInfoProvider create(Context context) {
        return new BuildInfoProvider(context);
    }
    
	@Override
	public final Object get() {
		// The stored Context is passed on as given; no null check happens here.
		return DeviceHelper.getBuildInfo(this.context);				
	}
}
