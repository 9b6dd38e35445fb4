/*
 * Adapts the InvokeHandler callback so that each call builds a DeviceIdReflector from the stored
 * class.
 */
package cn.zenbedex.android.device.device2.handler;

import cn.zenbedex.android.shell.inter.InvokeHandler;
import cn.zenbedex.android.device.device2.DeviceIdReflector;

final class DeviceIdHandler implements InvokeHandler
{
    private Class targetClass;

    public DeviceIdHandler(Class targetClass)
    {
        this.targetClass = targetClass;
    }

    @Override
    public final Object invoke()
    {
        // Each call creates a separate reflector, and the stored class is passed through
        // unchanged.
        return new DeviceIdReflector(this.targetClass);
    }
}
