/*
 * Stores a Context and calls DeviceHelper.collectSettingsInfo with it each time get is invoked,
 * behind the ShellHandle interface.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

import cn.zenbedex.android.collect.device.ShellHandles.ShellHandle;

final class SettingsInfoProvider implements ShellHandle {
    private Context context;

    private SettingsInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * The sole way to create one, since the constructor is private.
     */
    public static SettingsInfoProvider create(Context context) {
        return new SettingsInfoProvider(context);
    }

    @Override
    public final Object get() {
        return DeviceHelper.collectSettingsInfo(context);
    }

}
