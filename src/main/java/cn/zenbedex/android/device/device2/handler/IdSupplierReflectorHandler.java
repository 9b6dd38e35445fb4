/*
 * Adapts the InvokeHandler callback so that each call builds an IdSupplierReflector around the
 * class given at construction.
 */
package cn.zenbedex.android.device.device2.handler;

import cn.zenbedex.android.shell.inter.InvokeHandler;
import cn.zenbedex.android.device.device2.IdSupplierReflector;

final class IdSupplierReflectorHandler implements InvokeHandler
{
    private Class targetClass;

    public IdSupplierReflectorHandler(Class targetClass)
    {
        this.targetClass = targetClass;
    }

    @Override
    public final Object invoke()
    {
        // Each call creates a separate object and stores no state beyond the class.
        return new IdSupplierReflector(this.targetClass);
    }
}
