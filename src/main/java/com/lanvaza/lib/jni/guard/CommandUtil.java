/*
 * Gives one lazily created instance through the holder idiom: the holder's instance is built on
 * the first getSingleInstance call. getProperty reads a property by reflection each time it is
 * called.
 */
package com.lanvaza.lib.jni.guard;

import java.lang.reflect.Method;

/**
 * Reads Android system properties for the security checks (e.g. "ro.secure" in
 * {@link SecurityCheckUtil}).
 */
public class CommandUtil {

    private static class CommandUtilHolder {
        private static final CommandUtil instance = new CommandUtil();
    }

    public static final CommandUtil getSingleInstance() {
        return CommandUtilHolder.instance;
    }

    /**
     * Returns the value of the system property through the hidden android.os.SystemProperties
     * API, or null when it can't be read.
     */
    public String getProperty(String propName) {
        try {
            // The method is looked up again on every call; nothing is cached.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            // get is static, so the receiver is null.
            Object value = get.invoke(null, propName);
            return value == null ? null : value.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private CommandUtil() {
    }
}
