/*
 * Chooses a DeviceHelper probe by an integer type fixed at creation and runs it each time get is
 * called.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

import cn.zenbedex.android.collect.device.ShellHandles.ShellHandle;

final class ProbeValueProvider implements ShellHandle {
    private final Context context;
    /**
     * Selects the branch in get; only two values are handled.
     */
    private int type;

    private ProbeValueProvider(Context context, int i) {
        this.context = context;
        this.type = i;
    }

    public static ProbeValueProvider create(Context context, int i) {
        return new ProbeValueProvider(context, i);
    }

    @Override
    public final Object get() throws Throwable {
        int i = type;
        // For example, type 121 queries with the stored context, 308 takes the default without it,
        // and 0 falls through to the empty string.
        if (i == 121) {
            return DeviceHelper.getProbeValue(context);
        } else if (i == 308) {
            return DeviceHelper.getProbeDefault();
        }
        return "";
    }
}
