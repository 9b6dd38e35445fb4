/*
 * Stateless ShellHandle whose get calls DeviceHelper.getNetworkInfo; each create call returns a
 * new instance.
 */
package cn.zenbedex.android.collect.device;

import cn.zenbedex.android.collect.device.ShellHandles.ShellHandle;

final class NetworkInfoFactory2 implements ShellHandle {

    public static NetworkInfoFactory2 create() {
        return new NetworkInfoFactory2();
    }

    @Override
    public final Object get() {
        return DeviceHelper.getNetworkInfo();
    }

    /**
     * Private, so instances come only from create.
     */
    private NetworkInfoFactory2() {}

}
