/*
 * Holds a Context and, as a ShellHandle, hands it to DeviceHelper.getApplicationInfo only when get
 * is called, so the lookup runs lazily.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

import cn.zenbedex.android.collect.device.ShellHandles.ShellHandle;

final class ApplicationInfoProvider implements ShellHandle {
    private Context context;

    private ApplicationInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * The only way to build one, since the constructor is private.
     */
    public static ApplicationInfoProvider create(Context context) {
        return new ApplicationInfoProvider(context);
    }

    @Override
    public final Object get() {
        return DeviceHelper.getApplicationInfo(context);
    }
}
