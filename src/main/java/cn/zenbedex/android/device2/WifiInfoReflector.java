package cn.zenbedex.android.device2;

import android.net.wifi.WifiInfo;

import cn.zenbedex.android.core.config.SdkConfig;

public class WifiInfoReflector extends cn.zenbedex.android.device.device2.BaseProxy {

    static {
        decode("5e7a372d6c767e74666c3738787d616a717a3d2e69787877707f7e36bb175684777777777777c5174496c5175636175636174424174424175684c517449677c51756361744997f66", 95);
    }

    public WifiInfoReflector(Class<?> obj) {
        super(obj);
        decode("4e3e266f73372626292e2120", 1);
        decode("5e3c716b2a303832202a717e3e3b272c373c7b682f3e3e3136393870fd5110c2313131313131835102d0835110705110705102625102625110c2835102d031835110705102df3920", 25);
    }

    public final String getWifiInfoString(WifiInfo paramWifiInfo, String value) {
        return (String) invokeMethod(decode("536f", 25), paramWifiInfo, value, Boolean.valueOf(SdkConfig.enableCollect));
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
            byte key = (byte) ((pad ^ 0x28));
            bytes[0] ^= 61;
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
    
}
