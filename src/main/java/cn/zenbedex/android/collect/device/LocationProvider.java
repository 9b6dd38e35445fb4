/*
 * Holds a caller-supplied Context and LocationManager and hands both to
 * DeviceHelper.getLocationInfo on each get call, so the caller chooses which LocationManager is
 * queried.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;
import android.location.LocationManager;

final class LocationProvider implements cn.zenbedex.android.collect.device.common.InfoProvider
{
    private final Context context;
    private final LocationManager locationManager;

    private LocationProvider(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    /**
     * Only forwards its arguments to the private constructor; no argument is checked.
     */
    public static LocationProvider create(Context context, LocationManager locationManager) {
        return new LocationProvider(context, locationManager);
    }
    
	@Override
	public final Object get() {
		return DeviceHelper.getLocationInfo(this.context, this.locationManager);		
	}
}
