package cn.zenbedex.android.device2;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Map;

public class TelephonyReflector extends cn.zenbedex.android.device.device2.BaseProxy {

    static {
        decode("09307d67263c343e2c267d7232372b203b3077612a393829253a3c3676f15d1cce3d3d3d3d3d3d8f5d0edc8f5d1c7c5d1c7c5d0e6e5d0e6e5d1cce8f5d0edc3d8f5d1c7c5d0ed3303f", 85);
    }

    public TelephonyReflector(Class<?> obj) {
        super(obj);
        decode("1970682138706362737f60666c", 15);
        decode("09470a10514b43495b510a0545405c574c4700165d4e4f5e524d4b4101862a6bb94a4a4a4a4a4af82a79abf82a6b0b2a6b0b2a79192a79192a6bb9f82a79ab4af82a6b0b2a79a44748", 34);
    }

    public final String getTelephonyValue(Context paramContext) {
        return (String) invokeMethod(decode("0445", 114), paramContext);
    }

    // Hex-decodes the input, then undoes an XOR chain keyed by pad.
    private static String decode(String param, int pad) {
        String result;
        try {
            int len = param.length() / 2;
            char[] chars = param.toCharArray();
            String hexStr = "0123456789abcdef";
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (((hexStr.indexOf(chars[pos])) << 4) | hexStr.indexOf(chars[pos + 1]));
            }
            byte key = (byte) ((pad ^ 0x68));
            bytes[0] ^= 106;
            for (int i = 1; i < len; ++i) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
            }
            result = new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public final Map getTelephonyMap(Context paramContext,
            TelephonyManager paramTelephonyManager) {
        return (Map) invokeMethod(decode("0452", 100), paramContext, null,
                paramTelephonyManager);
    }
    
}
