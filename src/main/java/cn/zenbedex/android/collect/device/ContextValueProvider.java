/*
 * Wraps a Context so that get delegates to DeviceHelper.getContextValue, letting callers defer
 * that lookup behind ShellHandle.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

import cn.zenbedex.android.collect.device.ShellHandles.ShellHandle;

final class ContextValueProvider implements ShellHandle {
    private Context context;

    private ContextValueProvider(Context context) {
        this.context = context;
    }

    public static ContextValueProvider create(Context context) {
        return new ContextValueProvider(context);
    }

    /**
     * Declares Throwable, so any failure raised by the helper reaches the caller of get.
     */
    @Override
    public final Object get() throws Throwable {
        return DeviceHelper.getContextValue(context);
    }
}
