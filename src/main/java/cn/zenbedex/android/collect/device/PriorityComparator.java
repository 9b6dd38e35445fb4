/*
 * Turns integer priorities, looked up in PriorityMapHolder's shared map, into an ordering of keys.
 */
package cn.zenbedex.android.collect.device;

import java.util.Comparator;

// Orders keys by descending priority.
final class PriorityComparator implements Comparator {

    public PriorityComparator() {
    }

    @Override
    public final int compare(Object key0, Object key1) {
        // For example, priorities 1 and 5 give 1 here, so the key with priority 5 sorts first. A
        // key missing from the map unboxes null and throws a NullPointerException.
        if (((Integer) PriorityMapHolder.getPriorityMap().get(key0)).intValue() < ((Integer) PriorityMapHolder.getPriorityMap().get(key1)).intValue()) {
            return 1;
        }
        if (((Integer) PriorityMapHolder.getPriorityMap().get(key0)).intValue() == ((Integer) PriorityMapHolder.getPriorityMap().get(key1)).intValue()) {
            return 0;
        }
        return -1;
    }
}
