/*
 * Adds nothing to BaseProxy. Its constructor just forwards the wrapped class to the superclass.
 */
package cn.zenbedex.android.device.device2;

/**
 * Reflective wrapper around the device-info reader class handed to its handler; calls go through
 * BaseProxy's invokeMethod / invokeDeclared.
 */
public class DeviceInfoReflector extends BaseProxy {

    public DeviceInfoReflector(Class cls) {
        super(cls);
    }
}
