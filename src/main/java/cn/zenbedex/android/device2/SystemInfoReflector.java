package cn.zenbedex.android.device2;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SystemInfoReflector extends cn.zenbedex.android.device.device2.BaseProxy {

    static {
        decode("490c415b1a000802101a414e0e0b171c070c4b5f1003090b070308041b06065ccd6120f2010101010101b36132e0b36120406120406132526132526120f2b36132e001b36120406132ef0e1d", 7);
    }

    public SystemInfoReflector(Class<?> obj) {
        super(obj);
        decode("59554d041f53404a4844404b475845", 68);
        decode("4949041e5f454d47555f040b4b4e525942490e1a55464c4e42464d415e434319882465b7444444444444f62477a5f62465052465052477172477172465b7f62477a544f62465052477aa4b58", 66);
    }

    public final String getSystemValue() {
        return (String) invokeMethod(decode("440d", 87));
    }

    public final PackageInfo getPackageInfo(PackageManager paramPackageManager, String packageName) {
        return (PackageInfo) invokeDeclared(decode("4443", 24), new Class[] {PackageManager.class, String.class}, new Object[] {paramPackageManager, packageName});
    }

    public final String getContextValue(Context paramContext) {
        return (String) invokeDeclared(decode("442d", 117), new Class[] {Context.class}, new Object[] {paramContext});
    }

    public final String getActivityValue(Context paramContext, ActivityManager paramActivityManager) {
        return (String) invokeDeclared(decode("445d", 4), new Class[] { Context.class, ActivityManager.class }, new Object[]{ paramContext, paramActivityManager});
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
            byte key = (byte) ((pad ^ 0x06));
            bytes[0] ^= 42;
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
