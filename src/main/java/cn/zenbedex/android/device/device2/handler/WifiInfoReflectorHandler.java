/*
 * Adapts the InvokeHandler callback so that each call builds a WifiInfoReflector around the class
 * given at construction.
 */
package cn.zenbedex.android.device.device2.handler;

import cn.zenbedex.android.shell.inter.InvokeHandler;
import cn.zenbedex.android.device2.WifiInfoReflector;

final class WifiInfoReflectorHandler implements InvokeHandler
{
    private Class targetClass;

    public WifiInfoReflectorHandler(Class targetClass)
    {
        this.targetClass = targetClass;
    }

    @Override
    public final Object invoke()
    {
        // Each call yields a separate reflector bound to the same stored class.
        return new WifiInfoReflector(this.targetClass);
    }
}
