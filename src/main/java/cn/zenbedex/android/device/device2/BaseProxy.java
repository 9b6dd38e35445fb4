package cn.zenbedex.android.device.device2;

import java.lang.reflect.Method;

public abstract class BaseProxy implements ReflectionProxy {
    private Class clazz;
    private Method[] methods;

    // Decodes a hex string whose bytes are XOR-chained with a key derived from i.
    private static String decode(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                bArr[i2] = (byte) ((("0123456789abcdef".indexOf(charArray[i2 * 2]) << 4) | "0123456789abcdef".indexOf(charArray[(i2 * 2) + 1])) & 255);
            }
            byte b = (byte) ((i ^ 90) & 255);
            bArr[0] = (byte) ((bArr[0] ^ 31) & 255);
            for (int i3 = 1; i3 < length; i3++) {
                bArr[i3] = (byte) (((bArr[i3] ^ bArr[i3 - 1]) ^ b) & 255);
            }
            return new String(bArr, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public BaseProxy(Class cls) {
        if (cls != null) {
            this.clazz = cls;
            // Caching declared methods here spares invokeMethod a lookup on every call; inherited
            // public methods are not included.
            this.methods = cls.getDeclaredMethods();
            return;
        }
        // A null class is rejected at construction so later reflective calls can assume clazz is
        // set.
        throw new NullPointerException(decode("6b69783026627a3e337277777074535a7867752636777a75746e213772303b6e6c75", 47));
    }

    @Override
    public final void close() {
        invokeMethod(decode("717f2120", 122));
    }

    // Invokes the first declared method with the given name on the wrapped class.
    public final Object invokeMethod(String str, Object... objArr) {
        try {
            // Only reachable as null if getDeclaredMethods returned null; this guards that case
            // before scanning.
            if (this.methods == null) {
                this.methods = this.clazz.getDeclaredMethods();
            }
            Method method = null;
            // Matching is by name only, so with overloads the first declared match wins, and
            // parameter types are not checked.
            for (Method method2 : this.methods) {
                if (method2.getName().equals(str)) {
                    method = method2;
                    break;
                }
            }
            // If no method matched, method is null here and the resulting exception is caught,
            // returning null.
            method.setAccessible(true);
            // The class object is passed as receiver, which suits static methods; an instance
            // method fails and yields null.
            return method.invoke(this.clazz, objArr);
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Looks up by exact parameter types, unlike invokeMethod, so overloads can be selected; any
     * failure returns null.
     */
    public final Object invokeDeclared(String str, Class[] clsArr, Object... objArr) {
        try {
            Method declaredMethod = this.clazz.getDeclaredMethod(str, clsArr);
            declaredMethod.setAccessible(true);
            return declaredMethod.invoke(this.clazz, objArr);
        } catch (Throwable unused) {
            return null;
        }
    }
}
