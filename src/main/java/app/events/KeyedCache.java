/*
 * An LRU cache of string-keyed entries that loads misses through the CacheOwner.
 */
package app.events;

import androidx.collection.LruCache;

public final class KeyedCache extends LruCache {
    public final CacheOwner owner;

    public KeyedCache(CacheOwner cacheowner, int i) {
        // The capacity is fixed at 20 entries under LruCache's default one-per-entry sizing.
        super(20);
        owner = cacheowner;
    }

    @Override
    public final Object create(Object obj) {
        String s = (String) obj;
        // An empty key throws here before any load is attempted.
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(s);
        return CacheOwner.loadEntry(owner, s);
    }
}
