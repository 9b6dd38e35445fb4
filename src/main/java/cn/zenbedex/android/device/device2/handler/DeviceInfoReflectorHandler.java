/*
 * Adapts the InvokeHandler callback so that each call builds a DeviceInfoReflector around the
 * class given at construction.
 */
package cn.zenbedex.android.device.device2.handler;

import cn.zenbedex.android.shell.inter.InvokeHandler;
import cn.zenbedex.android.device.device2.DeviceInfoReflector;

final class DeviceInfoReflectorHandler implements InvokeHandler
{
    private Class targetClass;

    public DeviceInfoReflectorHandler(Class targetClass)
    {
        this.targetClass = targetClass;
    }

    @Override
    public final Object invoke()
    {
        // No instance is reused, so callers holding earlier results are unaffected.
        return new DeviceInfoReflector(this.targetClass);
    }
}
