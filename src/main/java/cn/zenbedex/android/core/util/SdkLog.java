/*
 * Writes info and error messages to the Android log. The tag is decoded again on every call. init
 * has no body. decode works like the helper in LogHelper, except that it uses different constants.
 */
package cn.zenbedex.android.core.util;

import android.util.Log;

public final class SdkLog {
    static {
        decode("0a000b051b0707", 110);
    }

    public static void init() {}

    public static void info(String msg) {
        Log.i(decode("0a3b303e203c3c", 85), msg);
    }

    public static void error(String msg) {
        Log.e(decode("0a6d6668766a6a", 3), msg);
    }

    // Decodes a hex string with a chained XOR key
    private static String decode(String hex, int key) {
        try {
            int length = hex.length() / 2;
            char[] digits = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index << 1;
                int high = "0123456789abcdef".indexOf(digits[pos]) << 4;
                bytes[index] = (byte) ("0123456789abcdef".indexOf(digits[pos + 1]) | high);
            }
            // For example, key 85 gives the mask 0x55 ^ 0x7e = 0x2b.
            byte mask = (byte) (key ^ 0x7e);
            // The first byte is XORed with 0x5e. Each later byte is XORed with the previous
            // decoded byte and the mask.
            byte current = (byte) (bytes[0] ^ 0x5e);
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
}
