/*
 * Adds nothing to BaseProxy. The constructor only passes the wrapped class up.
 */
package cn.zenbedex.android.device.device2;

/**
 * Reflective wrapper around the id supplier class handed to its handler; calls go through
 * BaseProxy's invokeMethod / invokeDeclared.
 */
public class IdSupplierReflector extends BaseProxy {

    public IdSupplierReflector(Class cls) {
        super(cls);
    }
}
