/*
 * Adapts the InvokeHandler callback so that each call builds an AidlIdSupplier around the class
 * given at construction.
 */
package cn.zenbedex.android.device.device2.handler;

import cn.zenbedex.android.shell.inter.InvokeHandler;
import cn.zenbedex.android.device.device2.AidlIdSupplier;

final class AidlIdSupplierHandler implements InvokeHandler
{
    private Class targetClass;

    public AidlIdSupplierHandler(Class targetClass)
    {
        this.targetClass = targetClass;
    }

    @Override
    public final Object invoke()
    {
        // Each call returns a new instance, and nothing is cached.
        return new AidlIdSupplier(this.targetClass);
    }
}
