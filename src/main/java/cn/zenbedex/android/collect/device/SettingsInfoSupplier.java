/*
 * Adapts a Context to Collector.Source, so a collector gets the settings info from DeviceHelper
 * each time it calls get.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

final class SettingsInfoSupplier implements cn.zenbedex.android.collect.device.Collector.Source {

    /**
     * Unlike most of the sibling suppliers, this field is not final.
     */
    private Context context;

    private SettingsInfoSupplier(Context context) {
        this.context = context;
    }

    public static SettingsInfoSupplier create(Context context) {
        return new SettingsInfoSupplier(context);
    }

    @Override
    public final Object get() {
        return DeviceHelper.collectSettingsInfo(this.context);
    }
}
