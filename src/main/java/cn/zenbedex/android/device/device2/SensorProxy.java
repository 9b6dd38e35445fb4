package cn.zenbedex.android.device.device2;

import android.hardware.SensorManager;

import java.util.List;

public class SensorProxy extends BaseProxy {
    static {
        // Static-initializer decode discards its result; any exception inside decode is caught
        // there, so class loading never fails from it.
        decode("7a410c16574d454f5d570c0343465a514a4106115a4751505110802c6dbf4c4c4c4c4c4cfe2c7fadfe2c6d0d2c6d0d2c7f1f2c7f1f2c6dbffe2c7fad4cfe2c6d0d2c7fa24051",
                44);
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
            // The key byte depends only on i, so the same hex string decodes differently under a
            // different i.
            byte b = (byte) ((i ^ 96) & 255);
            // The first byte has no predecessor and is unmasked with the fixed value 25 instead of
            // the chain.
            bArr[0] = (byte) ((bArr[0] ^ 25) & 255);
            for (int i3 = 1; i3 < length; i3++) {
                // Each byte is unmasked with the previous byte after that byte was itself
                // unmasked, so bytes must be processed in ascending order.
                bArr[i3] = (byte) (((bArr[i3] ^ bArr[i3 - 1]) ^ b) & 255);
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, such as an odd-length or non-hex input, callers receive an empty
            // string rather than an exception.
            return "";
        }
    }

    public SensorProxy(Class cls) {
        super(cls);
        decode("6a051d544c04190f0e0f", 114);
        decode("7a0b465c1d070f05171d4649090c101b000b4c5b100d1b1a1b5aca6627f5060606060606b46635e7b46627476627476635556635556627f5b46635e706b46627476635e80a1b",
                102);
    }

    public final List getSensorList(SensorManager sensorManager) {
        // The raw List cast is unchecked; a null result from invokeMethod passes through as null.
        return (List) invokeMethod(decode("7708", 49), sensorManager);
    }

    public final void register(SensorManager sensorManager) {
        invokeMethod(decode("7767", 88), sensorManager);
    }

    public final void unregister(SensorManager sensorManager) {
        invokeMethod(decode("776d", 83), sensorManager);
    }

    public final String getValueA() {
        String str = (String) invokeMethod(decode("771f", 39));
        // Each getter substitutes its own decoded fallback whenever the reflective call returns
        // null, including when it failed.
        return str == null ? decode("4268", 14) : str;
    }

    public final String getValueB() {
        String str = (String) invokeMethod(decode("771e", 35));
        return str == null ? decode("427d", 27) : str;
    }

    public final String getValueC() {
        String str = (String) invokeMethod(decode("776b", 80));
        return str == null ? decode("4261", 7) : str;
    }

    public final String getValueD() {
        String str = (String) invokeMethod(decode("7708", 50));
        return str == null ? decode("423c", 90) : str;
    }

    public final String getValueE() {
        String str = (String) invokeMethod(decode("7735", 9));
        return str == null ? decode("4240", 38) : str;
    }
}
