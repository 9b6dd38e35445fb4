/*
 * Pairs a Context with a LocationManager and defers DeviceHelper.getLocationInfo until get is
 * called, passing both exactly as stored.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.collect.device.ShellHandles.ShellHandle;

final class LocationInfoProvider implements ShellHandle {

    private Context context;

    /**
     * Assigned once by the constructor and never replaced.
     */
    private final LocationManager manager;

    private LocationInfoProvider(Context context, LocationManager locationmanager) {
        this.context = context;
        manager = locationmanager;
    }

    public static LocationInfoProvider create(Context context, LocationManager locationmanager) {
        return new LocationInfoProvider(context, locationmanager);
    }

    /**
     * Nothing here checks either field for null, and anything the helper throws reaches the caller
     * of get.
     */
    @Override
    public final Object get() throws Throwable {
        return DeviceHelper.getLocationInfo(context, manager);
    }

}
