/*
 * Defers DeviceHelper.getContextInfo for a stored Context until get is called, exposing the result
 * through the ShellHandle interface.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

import cn.zenbedex.android.collect.device.ShellHandles.ShellHandle;

class ContextInfoProvider implements ShellHandle {
    private final Context context;

    private ContextInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * Static factory; the private constructor leaves this as the only way to create one.
     */
    public static ContextInfoProvider create(Context context) {
        return new ContextInfoProvider(context);
    }

    @Override
    public final Object get() {
        return DeviceHelper.getContextInfo(context);
    }

}
