/*
 * A Collector.Task that holds a Context fixed at creation through create and, on call, returns
 * whatever DeviceHelper.collectSettingsInfo produces for it.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

final class ContextSettingsTask implements Collector.Task {

    private Context context;
    private ContextSettingsTask(Context ctx) {
        this.context = ctx;
    }
    public static ContextSettingsTask create(Context ctx) {
        return new ContextSettingsTask(ctx);
    }
    @Override
    public final Object call() {
        return DeviceHelper.collectSettingsInfo(this.context);
    }
}
