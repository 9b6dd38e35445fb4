/*
 * Adds nothing to BaseProxy. The constructor only passes the wrapped class up.
 */
package cn.zenbedex.android.device.device2;

/**
 * Reflective wrapper around the service id supplier class handed to its handler; calls go through
 * BaseProxy's invokeMethod / invokeDeclared.
 */
public class ServiceIdSupplier extends BaseProxy {

    public ServiceIdSupplier(Class cls) {
        super(cls);
    }
}
