/*
 * A Collector.Task that, when called, passes the held Context and the LocationManager looked up
 * from it to DeviceHelper.getLocationInfo, then returns the result.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

final class ContextLocationTask implements Collector.Task {

    private Context context;
    private ContextLocationTask(Context ctx) {
        this.context = ctx;
    }
    public static ContextLocationTask create(Context ctx) {
        return new ContextLocationTask(ctx);
    }
    @Override
    public final Object call() {
        // A null context throws NullPointerException here, before DeviceHelper is reached.
        return DeviceHelper.getLocationInfo(this.context, (android.location.LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE));
    }

}
