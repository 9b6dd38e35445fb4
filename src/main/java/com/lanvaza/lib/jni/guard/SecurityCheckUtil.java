/*
 * Low-level checks used by GuardHelper. Root is judged from the ro.secure system property and a
 * fixed list of su binary paths. Debug state is judged from the application flags and the live
 * debugger state. For Xposed, the bridge class is loaded through reflection and its static
 * disableHooks field is set to true. It is a lazily created singleton with no mutable fields, so
 * its methods can be called in any order.
 */
package com.lanvaza.lib.jni.guard;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;

import java.io.File;
import java.lang.reflect.Field;

/**
 * A helper class to check for root, debugging and the Xposed framework
 * 此安全检查工具适用于鉴定一般的 root 设备、黑客工具、调试状态
 */
public class SecurityCheckUtil {
    private static final String XPOSED_BRIDGE = "de.robv.android.xposed.XposedBridge";

    public static class SecurityCheckUtilHolder {
        public static final SecurityCheckUtil instance = new SecurityCheckUtil();

        public static SecurityCheckUtil getInstance() {
            return instance;
        }
    }

    /**
     * 使用该方法获取单例
     *
     * @return a {@link com.lanvaza.lib.jni.guard.SecurityCheckUtil} object
     */
    public static final SecurityCheckUtil getSingleInstance() {
        return SecurityCheckUtilHolder.getInstance();
    }

    /**
     * Returns 0 only when the property reads exactly "0". A null (unreadable) value or any other
     * text gives 1, so a missing property never by itself marks a device as rooted.
     */
    private int getRoSecureProp() {
        int roSecureObj = 1;
        String roSecureProp = CommandUtil.getSingleInstance().getProperty("ro.secure");
        if (roSecureProp == null) {
            roSecureObj = 1;
        } else {
            if ("0".equals(roSecureProp)) {
                roSecureObj = 0;
            } else {
                roSecureObj = 1;
            }
        }
        return roSecureObj;
    }

    private boolean isSUExist() {
        File su = null;
        final String[] paths = {"/sbin/su", "/system/bin/su", "/system/xbin/su",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su"};
        // Returns true at the first listed path that exists; if none exists the result is false.
        for (final String path : paths) {
            su = new File(path);
            if (su.exists())
                return true;
        }
        return false;
    }

    /**
     * Check if the application is built debuggable
     *
     * @param context a {@link android.content.Context} object
     * @return a boolean
     */
    public boolean checkIsDebugVersion(final Context context) {
        // The mask keeps only the FLAG_DEBUGGABLE bit of the application flags, which the system
        // sets when the app is marked debuggable.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean checkIsDebuggerConnected() {
        return Debug.isDebuggerConnected();
    }

    public boolean isRoot() {
        boolean bool = false;
        // A ro.secure value of 0 is enough by itself; the su file scan runs only when the property
        // gives 1.
        if (getRoSecureProp() == 0) {
            bool = true;
        } else {
            bool = isSUExist();
        }
        return bool;
    }

    /**
     * 关闭 xposed 的检测方法
     *
     * @param logCallback a {@link com.lanvaza.lib.jni.guard.GuardCheckCallback} object
     * @return a boolean
     */
    public boolean tryShutdownXposed(GuardCheckCallback logCallback) {
        boolean isXposedExistStatus = false;
        try {
            // If the system class loader cannot see XposedBridge, this throws
            // ClassNotFoundException and the method returns false.
            final Class<?> clazz =
                    ClassLoader.getSystemClassLoader().loadClass(XPOSED_BRIDGE);
            final Field field = clazz.getDeclaredField("disableHooks");
            field.setAccessible(true);
            // The field is static, so the target object is null. True is returned only after this
            // write succeeds.
            field.set(null, Boolean.TRUE);
            isXposedExistStatus = true;
        } catch (NoSuchFieldException e) {
            isXposedExistStatus = false;
            if (logCallback != null) {
                logCallback.onTrace("[XPOSED]NoSuchFieldException: " + e.getLocalizedMessage());
            }
        } catch (ClassNotFoundException e) {
            isXposedExistStatus = false;
            if (logCallback != null) {
                logCallback.onTrace("[XPOSED]ClassNotFoundException: " + e.getLocalizedMessage());
            }
        } catch (IllegalAccessException e) {
            isXposedExistStatus = false;
            if (logCallback != null) {
                logCallback.onTrace("[XPOSED]IllegalAccessException: " + e.getLocalizedMessage());
            }
        }
        return isXposedExistStatus;
    }

    private SecurityCheckUtil() {
    }
}
