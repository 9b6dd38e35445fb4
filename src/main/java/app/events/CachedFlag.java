/*
 * Flag whose value comes from a supplier, with a per-flag cached value shared across threads.
 * getValue returns a non-null argument first, then the default when FlagContext.context is null,
 * then the cached value on the main thread. Off the main thread it refreshes the cache of each
 * flag from ListHolder.getFlags() and then calls this flag's supplier directly. Supplier failures
 * fall back to the default.
 */
package app.events;

import java.util.List;

public final class CachedFlag {

    public final ListSupplier supplier;
    public final String name;
    public final Object extra;
    /**
     * Written during refresh and read on the main thread; a null here makes the main-thread path
     * return defaultValue.
     */
    public volatile Object cachedValue;
    public final Object lock;
    public volatile Object cache;
    public final Object defaultValue;

    public CachedFlag(String name, Object defaultValue, Object extra, ListSupplier listSupplier, FlagAccess flagAccess) {
        this.lock = new Object();
        this.cache = null;
        this.cachedValue = null;
        this.name = name;
        this.defaultValue = defaultValue;
        this.extra = extra;
        this.supplier = listSupplier;
    }

    /**
     * Every shown read and write of cachedValue happens while holding this lock.
     */
    public static final Object STATIC_LOCK = new Object();

    public final Object getValue(Object value) {
        Object obj = this.lock;
        synchronized (obj) {
        }
        if (value != null) {
            return value;
        }
        if (FlagContext.context == null) {
            return this.defaultValue;
        }
        synchronized (STATIC_LOCK) {
            if (util.ThreadChecks.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }
        try {
            // Each listed flag gets its supplier's result, or null when it has no supplier or the
            // supplier throws IllegalStateException. A SecurityException ends the loop early but
            // still reaches the direct supplier call below.
            for (CachedFlag cachedFlag : (List<CachedFlag>) ListHolder.getFlags()) {
                if (util.ThreadChecks.isMainThread()) {
                    throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");
                }
                Object refreshed;
                try {
                    if (cachedFlag.supplier != null) {
                        refreshed = cachedFlag.supplier.get();
                    } else {
                        refreshed = null;
                    }
                } catch (IllegalStateException e) {
                    refreshed = null;
                }
                synchronized (STATIC_LOCK) {
                    cachedFlag.cachedValue = refreshed;
                }
            }
        } catch (SecurityException e) {
        }
        if (this.supplier == null) {
            return this.defaultValue;
        }
        // This result is returned as is and is not stored in cachedValue.
        try {
            return this.supplier.get();
        } catch (IllegalStateException e) {
            return this.defaultValue;
        } catch (SecurityException e) {
            return this.defaultValue;
        }
    }

    public final String getName() {
        return this.name;
    }
}
