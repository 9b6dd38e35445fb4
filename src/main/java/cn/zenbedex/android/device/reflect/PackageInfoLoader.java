/*
 * Memoizes the results of deferred package-manager lookups in a static map keyed by name.
 */
package cn.zenbedex.android.device.reflect;

import cn.zenbedex.android.shell.inter.InvokeHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs package-manager reads once per key and keeps the answer for the process; a read that fails
 * gives null and is tried again next time.
 */
public final class PackageInfoLoader {

    /** The reads kept here: the host's package info, and the same with its signatures. */
    public static final String[] KEYS = {"packageInfo", "packageSignatures"};

    private static final Map<String, Object> LOADED = new HashMap<>();

    private PackageInfoLoader() {}

    public static Object load(String key, InvokeHandler request) {
        // The lock covers only the map, and the lookup itself runs unlocked. Two threads missing
        // the same key may both run it, and the later put wins.
        synchronized (LOADED) {
            Object value = LOADED.get(key);
            if (value != null) {
                return value;
            }
        }
        Object value;
        try {
            value = request.invoke();
        } catch (Throwable e) {
            return null;
        }
        // Null is never stored, so a lookup that returns null is also retried on the next call.
        if (value != null) {
            synchronized (LOADED) {
                LOADED.put(key, value);
            }
        }
        return value;
    }
}
