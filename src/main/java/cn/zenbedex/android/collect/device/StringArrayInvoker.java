package cn.zenbedex.android.collect.device;

import cn.zenbedex.android.collect.reflect.ReflectHelper;
import cn.zenbedex.android.shell.inter.InvokeHandler;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Hands a list copy of the given strings to MethodInvoker.invokeMethod under a method name decoded
 * at call time.
 */
final class StringArrayInvoker
        implements InvokeHandler {
    private String[] strings;

    public StringArrayInvoker(final String[] strs) {
        strings = strs;
    }

    // Decodes a hex string whose bytes are xor-chained with the given key.
    private static String decode(final String str, final int key) {
        try {
            // An odd trailing hex digit is dropped. Any non-hex character gives indexOf -1, which
            // sets every bit of that byte.
            int i = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[i];
            for (int j = 0; j < i; j++) {
                int k = j << 1;
                int high = "0123456789abcdef".indexOf(chars[k]) << 4;
                bytes[j] = (byte) ("0123456789abcdef".indexOf(chars[k + 1]) | high);
            }
            // After the first byte, each byte is xored with the previous decoded byte and with key
            // ^ 0x3E, so bytes must be decoded in order.
            byte b = (byte) (key ^ 0x3E);
            // An empty input makes bytes[0] throw. The catch then returns "" instead of failing.
            byte last = (byte) (bytes[0] ^ 0x72);
            bytes[0] = last;
            for (int j = 1; j < i; j++) {
                last = (byte) (last ^ bytes[j] ^ b);
                bytes[j] = last;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public final Object invoke() {
        // A fresh list on each call keeps callees from changing the strings array. A null array
        // throws here.
        final ArrayList arrayList = new ArrayList();
        Collections.addAll(arrayList, strings);
        return ReflectHelper.invokeStatic(decode("5d2f726d7c3c3c63756c777879", 78), arrayList, decode("48", 49));
    }
}
