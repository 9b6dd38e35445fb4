/*
 * Holds one process-wide map from collected key to priority. Every caller gets the same mutable
 * HashMap, which has no locking of its own.
 */
package cn.zenbedex.android.collect.device;

import java.util.HashMap;
import java.util.Map;

/**
 * The priority of each collected key, shared by the collection; PriorityComparator orders keys by
 * it.
 */
final class PriorityMapHolder {

    private static final Map<Object, Integer> PRIORITY_MAP = new HashMap<>();

    private PriorityMapHolder() {}

    static Map<Object, Integer> getPriorityMap() {
        return PRIORITY_MAP;
    }
}
