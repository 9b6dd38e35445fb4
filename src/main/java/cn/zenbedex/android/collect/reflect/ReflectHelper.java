/*
 * Looks up a static method by class and method name and calls it reflectively, passing one List.
 */
package cn.zenbedex.android.collect.reflect;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Calls a static method, found by class and method name at run time, with a list as its one
 * argument.
 */
public final class ReflectHelper {

    private ReflectHelper() {}

    /**
     * The method's result; null when the class or a static method of that name taking a List is
     * not there, or when the call throws.
     */
    public static Object invokeStatic(String className, List args, String methodName) {
        try {
            // getDeclaredMethod finds only methods declared on that exact class, not inherited
            // ones, and the parameter type must be exactly List.
            Method method = Class.forName(className).getDeclaredMethod(methodName, List.class);
            // Lets a private method be called as well.
            method.setAccessible(true);
            // The null receiver makes this a static call. An instance method would throw here,
            // which yields null.
            return method.invoke(null, args);
        } catch (Throwable e) {
            return null;
        }
    }
}
