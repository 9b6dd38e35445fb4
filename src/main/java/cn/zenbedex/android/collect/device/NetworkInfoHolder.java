/*
 * ShellHandle whose get calls DeviceHelper.getNetworkInfo; getInstance returns one shared instance
 * built when the class loads.
 */
package cn.zenbedex.android.collect.device;

import cn.zenbedex.android.collect.device.ShellHandles.ShellHandle;

final class NetworkInfoHolder implements ShellHandle {
    private static NetworkInfoHolder instance = new NetworkInfoHolder();

    public static NetworkInfoHolder getInstance() {
        return instance;
    }

    @Override
    public final Object get() {
        return DeviceHelper.getNetworkInfo();
    }

    /**
     * Public, so callers can still build separate instances beside the shared one.
     */
    public NetworkInfoHolder() {}

}
