/*
 * Keeps a Context and returns DeviceHelper.getAppInfo's result for it on every get call, behind
 * the InfoProvider interface.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

final class PackageInfoProvider implements cn.zenbedex.android.collect.device.common.InfoProvider
{
    private Context context;

    private PackageInfoProvider(Context context) {
        this.context = context;
    }

    public static PackageInfoProvider create(Context context) {
        return new PackageInfoProvider(context);
    }
    
	@Override
	public final Object get() {
		return DeviceHelper.getAppInfo(this.context);		
	}
}
