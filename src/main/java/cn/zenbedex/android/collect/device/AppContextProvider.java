/*
 * Wraps a Context so that code holding only the InfoProvider interface can later obtain
 * DeviceHelper's app-context result.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

final class AppContextProvider implements cn.zenbedex.android.collect.device.common.InfoProvider
{
    private Context context;

    private AppContextProvider(Context context)
    {
        this.context = context;
    }

    public static AppContextProvider create(Context context) {
        return new AppContextProvider(context);
    }
    
	@Override
	public final Object get() {
		// DeviceHelper runs again on every call; nothing is cached here.
		return DeviceHelper.getAppContext(this.context);				
	}
}
