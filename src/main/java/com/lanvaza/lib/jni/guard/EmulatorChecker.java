/*
 * Reads five properties through CommandUtil, reports them all in one trace, then tests them in
 * order and returns true at the first match. Only when no property matches does it look for the
 * two QEMU device files.
 */
package com.lanvaza.lib.jni.guard;

import android.content.Context;

import java.io.File;

/**
 * Tells an emulator from a device by its system properties and the emulator's device files.
 */
public class EmulatorChecker {

    private static class EmulatorCheckerHolder {
        private static final EmulatorChecker instance = new EmulatorChecker();
    }

    public static final EmulatorChecker getSingleInstance() {
        return EmulatorCheckerHolder.instance;
    }

    /**
     * @return true when the kernel is QEMU's, the hardware or product is an emulator's, or QEMU's device files exist
     */
    public boolean readSysProperty(Context context, GuardCheckCallback callback) {
        CommandUtil command = CommandUtil.getSingleInstance();
        String qemu = command.getProperty("ro.kernel.qemu");
        String hardware = command.getProperty("ro.hardware");
        String model = command.getProperty("ro.product.model");
        String flavor = command.getProperty("ro.build.flavor");
        String manufacturer = command.getProperty("ro.product.manufacturer");
        if (callback != null) {
            // The trace is sent before any test, so every call reports all five values; any value
            // that could not be read shows as null.
            callback.onTrace("[EMULATOR]qemu: " + qemu + ", hardware: " + hardware + ", model: " + model
                    + ", flavor: " + flavor + ", manufacturer: " + manufacturer);
        }
        if ("1".equals(qemu)) {
            return true;
        }
        // contains matches a lower-cased substring. For example, the model "Android SDK built for
        // x86" matches "sdk".
        if (contains(hardware, "goldfish") || contains(hardware, "ranchu") || contains(hardware, "vbox86")) {
            return true;
        }
        if (contains(model, "sdk") || contains(model, "emulator") || contains(flavor, "vbox")
                || contains(manufacturer, "genymotion")) {
            return true;
        }
        return new File("/dev/qemu_pipe").exists() || new File("/dev/socket/qemud").exists();
    }

    private static boolean contains(String value, String part) {
        // A null property never matches.
        return value != null && value.toLowerCase().contains(part);
    }

    private EmulatorChecker() {
    }
}
