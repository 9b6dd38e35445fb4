/*
 * Writes to the Android log with a tag decoded from hex. warn and logDebug only log while enabled
 * is true, which is the default. debug always logs.
 */
package cn.zenbedex.mobrisk.util;

import android.util.Log;

/**
 * Conditional debug logging utility
 */
public class DebugLog {

    /**
     * This is decoded once, when the class loads. The logging methods decode their own tags on
     * each call instead.
     */
    private static final String TAG = decode("3d7e757c4c635e557476", 63);
    /**
     * enabled is public and not volatile, so a change made on one thread may not be seen right
     * away on another.
     */
    public static boolean enabled = true;

    /**
     * Log message only if enabled
     * @param message log message
     */
    public static void warn(String message) {
        if (enabled) {
            Log.w(decode("3d767d74446b565d7c7e", 55), message);
        }
    }

    public static void logDebug(String message) {
        if (enabled) {
            Log.d(decode("3d323930002f1219383a", 115), message);
        }
    }

    public static void debug(String message) {
        // This method does not check enabled, so it logs even after enabled is set to false.
        Log.d(decode("3d313a33032c111a3b39", 112), message);
    }

    // Decodes a hex string with a chained XOR key
    private static String decode(String hex, int key) {
        try {
            int length = hex.length() / 2;
            char[] digits = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "0123456789abcdef".indexOf(digits[pos]) << 4;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(digits[pos + 1]) | high);
            }
            // The mask is key ^ 0x51. For example, key 63 gives 0x3f ^ 0x51 = 0x6e.
            byte mask = (byte) (key ^ 0x51);
            // The first byte is XORed with 0x69. Each later byte is XORed with the previous
            // decoded byte and the mask.
            byte current = (byte) (bytes[0] ^ 0x69);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            // If decoding fails, the method prints the stack trace and returns "".
            e.printStackTrace();
            return "";
        }
    }
}
