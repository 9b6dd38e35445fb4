/*
 * Adapts the InvokeHandler callback so that each call builds a ServiceIdSupplier around the class
 * given at construction.
 */
package cn.zenbedex.android.device.device2.handler;

import cn.zenbedex.android.shell.inter.InvokeHandler;
import cn.zenbedex.android.device.device2.ServiceIdSupplier;

final class ServiceIdSupplierHandler implements InvokeHandler
{
    private Class targetClass;

    public ServiceIdSupplierHandler(Class targetClass)
    {
        this.targetClass = targetClass;
    }

    @Override
    public final Object invoke()
    {
        // A new supplier is created on every call and none is kept.
        return new ServiceIdSupplier(this.targetClass);
    }
}
