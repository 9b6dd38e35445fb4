/*
 * Keeps a Context and returns DeviceHelper.getStorageInfo's result for it on every get call,
 * behind the InfoProvider interface.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

final class StorageProvider implements cn.zenbedex.android.collect.device.common.InfoProvider
{
    private final Context context;

    private StorageProvider(Context context) {
        this.context = context;
    }

    public static StorageProvider create(Context context) {
        return new StorageProvider(context);
    }
    
	@Override
	public final Object get() {
		return DeviceHelper.getStorageInfo(this.context);			
	}

}
