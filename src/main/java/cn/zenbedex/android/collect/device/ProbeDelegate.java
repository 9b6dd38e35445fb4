/*
 * Holds a ProbeConfig and defers DeviceHelper.getProbe with that config until get is called,
 * exposing the result through ShellHandle.
 */
package cn.zenbedex.android.collect.device;

import cn.zenbedex.android.collect.device.ShellHandles.ShellHandle;
import cn.zenbedex.android.core.ProbeConfig;

final class ProbeDelegate implements ShellHandle {
    private ProbeConfig config;

    private ProbeDelegate(ProbeConfig config) {
        this.config = config;
    }

    public static ProbeDelegate create(ProbeConfig config) {
        return new ProbeDelegate(config);
    }

    /**
     * Any Throwable from the helper propagates to the caller.
     */
    @Override
    public final Object get() throws Throwable {
        return DeviceHelper.getProbe(config);
    }

}
