/*
 * Builds a KeyedCache, constructed with 20, whose load step is loadEntry, which fetches one app's
 * events from the host's store.
 */
package app.events;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Owns a cache of the host's stored events by app id; an app's entry is loaded from the store the
 * first time it is asked for.
 */
public final class CacheOwner {

    public final ServiceHost host;
    public final KeyedCache cache;

    public CacheOwner(ServiceHost host) {
        this.host = Preconditions.checkNotNull(host);
        this.cache = new KeyedCache(this, 20);
    }

    public static Object loadEntry(CacheOwner owner, String appId) {
        return owner.host.getStore().load(appId);
    }
}
