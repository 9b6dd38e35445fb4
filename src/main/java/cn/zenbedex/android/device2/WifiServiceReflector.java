package cn.zenbedex.android.device2;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.core.config.SdkConfig;

public class WifiServiceReflector extends cn.zenbedex.android.device.device2.BaseProxy {
    static {
        decode("7f2b667c3d272f25373d6669292c303b202b6c64252a24333b202766ea4607d5262626262626944615c7944607674607674615754615754607d5944615c726944607674615c83e2d", 54);
    }

    public WifiServiceReflector(Class<?> obj) {
        super(obj);
        decode("6f7d652c2b6966687f776c6b", 122);
        decode("7f4409135248404a5852090646435f544f44030b4a454b5c544f4809852968ba494949494949fb297aa8fb296808296808297a1a297a1a2968bafb297aa849fb296808297aa75142", 89);
    }

    public final String getWifiInfoValue(WifiInfo paramWifiInfo) {
        return (String) invokeMethod(decode("7211", 92), paramWifiInfo);
    }

    public final String getLocationValue(Context paramContext, LocationManager paramLocationManager) {
        return (String) invokeMethod(decode("724e", 0), paramContext, paramLocationManager, Boolean.valueOf(SdkConfig.enableCollect), 53);
    }

    public final String getWifiInfoDetail(WifiInfo paramWifiInfo) {
        return (String) invokeMethod(decode("7262", 46), paramWifiInfo);
    }

    public final String getWifiManagerValue(WifiManager paramWifiManager) {
        return (String) invokeMethod(decode("7227", 109), paramWifiManager);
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
            byte key = (byte) ((pad ^ 0x10));
            bytes[0] ^= 28;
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
