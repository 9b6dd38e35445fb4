package cn.zenbedex.android.ShellHandles.core.impl;

import android.app.KeyguardManager;
import android.content.Context;

import cn.zenbedex.android.ShellHandles.core.BaseShell;
import cn.zenbedex.android.ShellHandles.core.ShellConfig;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class KeyguardShell
        extends BaseShell {

    /**
     * This can be null if the system service lookup returned null, and every method below checks
     * for that before using it.
     */
    private final KeyguardManager keyguardManager;

    public KeyguardShell(Context context,
                        ShellConfig config) {
        super(context, config);
        this.keyguardManager = (KeyguardManager) context.getSystemService(
                decode("3a3e2c2e22242326", 2)
        );
    }

    // Decodes a hex string with a rolling XOR keyed by the given value.
    private static String decode(String hex, int key) {
        try {
            int length = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index << 1;
                int high = "0123456789abcdef".indexOf(chars[charIndex]) << 4;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[charIndex + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x32);
            byte current = (byte) (bytes[0] ^ 0x51);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean isSupported() {
        boolean supported = false;
        if (this.keyguardManager == null) {
            return false;
        }

        try {
            Class<?> managerClass = this.keyguardManager.getClass();
            String methodName = decode("383c06002326393b203727", 20);
            // getDeclaredMethod sees only methods declared on the runtime class itself, not
            // inherited ones. A lookup that fails ends in the catch and returns false.
            Method method = managerClass.getDeclaredMethod(methodName);

            Object result = method.invoke(this.keyguardManager);
            // A null result is treated as false. A non-Boolean result throws ClassCastException,
            // which is also caught and turned into false.
            supported = result != null ? (Boolean) result : false;
        } catch (Throwable e) {
            return false;
        }

        return supported;
    }

    @Override
    public String getAccountId() {
        // This source provides no account or device id, only a serial value.
        return null;
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public String getSerialId() {
        if (this.keyguardManager != null) {
            try {
                Class<?> managerClass = this.keyguardManager.getClass();
                String methodName = decode("3e7f64677a75535c7a7f", 64);
                Method method = managerClass.getDeclaredMethod(methodName);

                // The reflected method is called with no arguments. Any exception, including an
                // inaccessible method, makes this getter return null.
                Object result = method.invoke(this.keyguardManager);
                if (result == null) {
                    return null;
                }

                return result.toString();
            } catch (Throwable e) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public String getSourceName() {
        return decode("12210d111b09", 63);
    }

    @Override
    public void schedule(ScheduledThreadPoolExecutor executor) {
        // The executor is not used. The shell is only registered.
        ShellRegistry.register(this);
    }
}
