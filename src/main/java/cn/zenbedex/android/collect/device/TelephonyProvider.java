/*
 * Holds only a Context and fetches the TelephonyManager from it inside get, so each call performs
 * a fresh system-service lookup before DeviceHelper.getTelephonyInfo runs.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

final class TelephonyProvider implements cn.zenbedex.android.collect.device.common.InfoProvider
{
    private Context context;

    private TelephonyProvider(Context context) {
        this.context = context;
    }

    public static TelephonyProvider create(Context context) {
        return new TelephonyProvider(context);
    }
    
	@Override
	public final Object get() {
		// If getSystemService returns null, the cast passes null on to DeviceHelper.
		return DeviceHelper.getTelephonyInfo(this.context, (android.telephony.TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE));		
	}
}
