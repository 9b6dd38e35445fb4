/*
 * Reads Android system properties by reflection, and converts between byte arrays and lowercase
 * hex strings. stringToBytes reverses bytesToString.
 */
package cn.zenbedex.android.common;

import java.lang.reflect.Method;

/**
 * Helpers the vendor id sources share: reading a system property, and the hex text the SDK keeps
 * binary values in.
 */
public final class ServiceTokenHelper {

    /**
     * Index i holds the hex digit for nibble value i, so charAt converts one way and indexOf the
     * other.
     */
    private static final String HEX = "0123456789abcdef";

    private ServiceTokenHelper() {}

    /**
     * The system property's value through android.os.SystemProperties ("" when it is unset); null
     * when the property service cannot be reached.
     */
    public static String readProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class);
            // SystemProperties is a hidden platform class, which is why it is reached by
            // reflection. Any failure to find or call it gives null.
            return (String) get.invoke(null, key);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Lowercase hex text of the bytes, two digits a byte.
     */
    public static String bytesToString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // The & 0x0f after the shift drops sign-extended bits. Byte -1 (0xff) therefore gives
            // "ff", not a negative index.
            builder.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
        }
        return builder.toString();
    }

    /**
     * The bytes of hex text written by bytesToString; upper-case digits are read too.
     */
    public static byte[] stringToBytes(String text) {
        String hex = text.toLowerCase();
        // With odd length the last digit is dropped: "abc" gives one byte, 0xab.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = HEX.indexOf(hex.charAt(i * 2));
            int low = HEX.indexOf(hex.charAt(i * 2 + 1));
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("not hex: " + text);
            }
            // For "3F": it is lowercased to "3f", high is 3, low is 15, and the byte is 0x3f.
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
