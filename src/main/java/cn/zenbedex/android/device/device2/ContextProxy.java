package cn.zenbedex.android.device.device2;

import android.content.Context;

public class ContextProxy extends BaseProxy {
    static {
        decode("62612c36776d656f7d772c2363667a716a6126207b7e67793b005b7e6779", 77);
    }

    // Decodes a hex string whose bytes are XOR-chained with a key derived from i.
    private static String decode(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                bArr[i2] = (byte) ((("0123456789abcdef".indexOf(charArray[i2 * 2]) << 4) | "0123456789abcdef".indexOf(charArray[(i2 * 2) + 1])) & 255);
            }
            // Same scheme as the other proxies, but with key constant 33 and first-byte mask 1, so
            // strings are not interchangeable between classes.
            byte b = (byte) ((i ^ 33) & 255);
            bArr[0] = (byte) ((bArr[0] ^ 1) & 255);
            for (int i3 = 1; i3 < length; i3++) {
                bArr[i3] = (byte) (((bArr[i3] ^ bArr[i3 - 1]) ^ b) & 255);
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public ContextProxy(Class cls) {
        super(cls);
        decode("72140c455a130514110816", 34);
        decode("6218554f0e141c16040e555a1a1f030813185f5902071e00427922071e00", 52);
    }

    public final void invokeContext(Context context, int i, String str, String str2) {
        // The argument i is ignored; the literal 1 is always passed to the target method in its
        // place.
        invokeMethod(decode("68424258667b5859636a50585a56", 100), context, 1, str, str2);
    }

    public final void invokeSingle(String str) {
        // Any failure in the reflective call is swallowed by invokeMethod, so this returns
        // normally even if nothing ran.
        invokeMethod(decode("72696e48497978647d5a586378", 94), str);
    }
}
