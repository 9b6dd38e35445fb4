/*
 * Keeps a Context and returns DeviceHelper.collectSettingsInfo's result for it on every get call,
 * behind the InfoProvider interface.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

final class SettingsProvider implements cn.zenbedex.android.collect.device.common.InfoProvider
{
    private final Context context;

    private SettingsProvider(Context context) {
        this.context = context;
    }

    public static SettingsProvider create(Context context) {
        return new SettingsProvider(context);
    }
    
	@Override
	public final Object get() {
		return DeviceHelper.collectSettingsInfo(this.context);		
	}
}
