/*
 * Reads, writes and removes string entries in a private SharedPreferences store. Each method opens
 * the store on every call, using a name it decodes from its own hex string and key. Writes and
 * removals use apply, so they return before the change is saved to disk.
 */
package cn.zenbedex.android.core.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper
 */
public final class LogHelper {

    static {
        decode("504d746a5d4f555147", 17);
    }

    /**
     * Get string value from SharedPreferences
     */
    public static String get(Context ctx, String storageKey, String defaultValue) {
        SharedPreferences store = ctx.getSharedPreferences(decode("50340d1324362c283e", 104), Context.MODE_PRIVATE);
        // Returns defaultValue when the store has no entry for storageKey.
        return store.getString(storageKey, defaultValue);
    }

    // Decodes a hex string with a chained XOR key
    private static String decode(String hex, int key) {
        try {
            // An odd-length hex string loses its last digit, because the length is halved with
            // integer division.
            int length = hex.length() / 2;
            char[] digits = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index << 1;
                int high = "0123456789abcdef".indexOf(digits[pos]) << 4;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(digits[pos + 1]) | high);
            }
            // Each call gets its own mask from its key. For example, key 17 gives 0x11 ^ 0x57 =
            // 0x46.
            byte mask = (byte) (key ^ 0x57);
            // The first byte is XORed only with a fixed constant. Every later byte depends on the
            // byte decoded before it, so decoding has to run in order from the start.
            byte current = (byte) (bytes[0] ^ 0x36);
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

    /**
     * Remove value from SharedPreferences
     */
    public static void try_del(Context ctx, String storageKey) {
        SharedPreferences store = ctx.getSharedPreferences(decode("500039271002181c0a", 92), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = store.edit();
        editor.remove(storageKey);
        // apply queues the removal, and the removal is already visible to later reads from this
        // store.
        editor.apply();
    }

    /**
     * Put string value to SharedPreferences
     */
    public static void put(Context ctx, String storageKey, String value) {
        SharedPreferences store = ctx.getSharedPreferences(decode("506f56487f6d777365", 51), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = store.edit();
        editor.putString(storageKey, value);
        editor.apply();
    }
}
