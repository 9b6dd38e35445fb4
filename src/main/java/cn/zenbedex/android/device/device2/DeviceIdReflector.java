/*
 * Adds nothing to BaseProxy. The constructor only hands the wrapped class to it.
 */
package cn.zenbedex.android.device.device2;

/**
 * Reflective wrapper around the device-id reader class handed to its handler; calls go through
 * BaseProxy's invokeMethod / invokeDeclared.
 */
public class DeviceIdReflector extends BaseProxy {

    public DeviceIdReflector(Class cls) {
        super(cls);
    }
}
