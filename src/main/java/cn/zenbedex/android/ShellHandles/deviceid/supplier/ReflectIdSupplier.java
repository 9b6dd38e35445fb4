/*
 * Gets identifiers by loading a class by name, creating it with its no-argument constructor and
 * calling its methods that take a Context. It also builds a combined value from system properties
 * read through ServiceTokenHelper. The class and instance are resolved once in the constructor, so
 * start can report readiness at once without any binding. A failed load leaves the fields null,
 * and then getIdA, getIdB and getIdC return null.
 */
package cn.zenbedex.android.ShellHandles.deviceid.supplier;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.ShellHandles.deviceid.BaseIdSupplier;
import cn.zenbedex.android.ShellHandles.deviceid.IdSupplierCallback;
import cn.zenbedex.android.common.ServiceTokenHelper;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * 通过反射加载类并调用其方法获取标识
 */
public final class ReflectIdSupplier extends BaseIdSupplier {

    /**
     * Both fields stay null if Class.forName fails; if only newInstance fails, the class is kept
     * and the instance stays null.
     */
    private Class serviceClass;
    private Object serviceInstance;

    public ReflectIdSupplier(Context context, IdSupplierCallback callback) {
        super(context, callback);
        // Throwables are swallowed, so a device without the class still gets a supplier that
        // simply reports nothing.
        try {
            serviceClass = Class.forName(decode("1b151b5a5616130f041f14535e14535e1d04055b7e342d3b04000614180e223d0405",115));
            serviceInstance = serviceClass.newInstance();
        } catch (Throwable th) {
        }
    }

    // 解码十六进制编码并异或处理的字符串
    private static String decode(String hexString, int key) {
        try {
            byte[] byteData = new byte[(hexString.length() / 2)];
            char[] charArray = hexString.toCharArray();
            for (int i = 0; i < byteData.length; i++) {
                byteData[i] = (byte) ("0123456789abcdef".indexOf(charArray[i << 1]) << 4 | "0123456789abcdef".indexOf(charArray[(i << 1) + 1]));
            }
            byte b1 = (byte) (((byte) key) ^ 106);
            byte b2 = (byte) (((byte) 120) ^ byteData[0]);
            byteData[0] = b2;
            byte b3 = b2;
            for (int i2 = 1; i2 < byteData.length; i2++) {
                b3 = (byte) (((byte) b1) ^ (b3 ^ byteData[i2]));
                byteData[i2] = b3;
            }
            return new String(byteData, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final boolean isSupported() {
        // True when either field is set; the instance is only created after the class loads, so
        // this is true whenever the class was found, even if instantiation failed.
        return (this.serviceClass == null && this.serviceInstance == null) ? false : true;
    }

    @Override
    public final String getIdA() {
        if (this.serviceInstance == null) {
            return null;
        }
        try {
            // The method is looked up on every call; a missing method, a non-String result or an
            // exception inside it all reach the catch and give null.
            return (String) this.serviceClass.getDeclaredMethod(decode("1f52417247585d",58), Context.class).invoke(this.serviceInstance, this.context);
        } catch (Throwable th) {
            return null;
        }
    }

    @Override
    public final String getIdB() {
        if (this.serviceInstance == null) {
            return null;
        }
        try {
            return (String) this.serviceClass.getDeclaredMethod(decode("1f4b587c494144",35), Context.class).invoke(this.serviceInstance, this.context);
        } catch (Throwable th) {
            return null;
        }
    }

    @Override
    public final String getIdC() {
        if (this.serviceInstance == null) {
            return null;
        }
        try {
            return (String) this.serviceClass.getDeclaredMethod(decode("1f6c7f55606663",4), Context.class).invoke(this.serviceInstance, this.context);
        } catch (Throwable th) {
            return null;
        }
    }

    @Override
    public final String getProviderName() {
        return decode("2031282e2224",74);
    }

    @Override
    public final String getCombinedId() {
        String thirdPart = ServiceTokenHelper.readProperty(decode("0a2c7072352d2d766a2d76692226302b373071713e3d39",91));
        String fourthPart = ServiceTokenHelper.readProperty(decode("0a065a581f07075c43080c1a011d1a5b5617101a2130061f13",113));
        String firstPart = ServiceTokenHelper.readProperty(decode("0a1c4042051d1d465a1d46591216001b0700414c0d0a00",107));
        // Returns null only if all three of these values are empty; the property read inline below
        // is not part of this check.
        if (TextUtils.isEmpty(firstPart) && TextUtils.isEmpty(fourthPart) && TextUtils.isEmpty(thirdPart)) {
            return null;
        }
        // Joins four property values in a fixed order, with a decoded separator between each pair.
        return firstPart + decode("04",10) + ServiceTokenHelper.readProperty(decode("0a6935386368717c3e2c6763756e72753433737965637c7c7f6e6179",30)) + decode("04",85) + thirdPart + decode("04",38) + fourthPart;
    }

    @Override
    public final void start(ScheduledThreadPoolExecutor scheduledThreadPoolExecutor) {
        // Nothing is loaded asynchronously, so readiness is signalled at once on the calling
        // thread.
        callback.onReady(this);
    }
}
