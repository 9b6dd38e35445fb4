/*
 * Synchronized in-memory store with two maps keyed by app id: a list of StoredEvent per app, only
 * ever appended to, and a list of conditional properties in which each name appears at most once.
 * Every method holds the store's monitor for its whole body. Reads return new lists, so changes to
 * a returned list do not reach the store.
 */
package app.events;

import android.os.Bundle;

import com.google.android.gms.measurement.internal.zzaf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * In-memory store of a measurement host: the events each app logged and the conditional user
 * properties each app holds, one per property name.
 */
public final class EventStore {

    private final Map<String, List<StoredEvent>> events = new HashMap<>();
    private final Map<String, List<zzaf>> conditionalProperties = new HashMap<>();

    public final synchronized void addEvent(String appId, String name, String origin, Bundle params, long timestamp) {
        List<StoredEvent> list = events.get(appId);
        if (list == null) {
            list = new ArrayList<>();
            events.put(appId, list);
        }
        // The Bundle is copied, so later puts or removes on the caller's Bundle do not alter the
        // stored event; null params become an empty Bundle.
        list.add(new StoredEvent(name, origin, params == null ? new Bundle() : new Bundle(params), timestamp));
    }

    /**
     * The events stored for the app, oldest first; empty when it has none.
     */
    public final synchronized List<StoredEvent> load(String appId) {
        List<StoredEvent> list = events.get(appId);
        // Returns a copy, so callers can iterate it without holding the store's lock.
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /**
     * A property replaces the stored one of the same name.
     */
    public final synchronized void putConditionalProperty(String appId, zzaf property) {
        List<zzaf> list = conditionalProperties.get(appId);
        if (list == null) {
            list = new ArrayList<>();
            conditionalProperties.put(appId, list);
        }
        // The old entry is removed first, so the new property ends up last; for example, [a, b]
        // plus a new a becomes [b, a].
        removeByName(list, nameOf(property));
        list.add(property);
    }

    public final synchronized void removeConditionalProperty(String appId, String name) {
        List<zzaf> list = conditionalProperties.get(appId);
        if (list != null) {
            removeByName(list, name);
        }
    }

    /**
     * The app's conditional properties from the given origin with the given name; a null origin or
     * name matches any.
     */
    public final synchronized List<zzaf> query(String appId, String origin, String name) {
        List<zzaf> result = new ArrayList<>();
        List<zzaf> list = conditionalProperties.get(appId);
        if (list == null) {
            return result;
        }
        for (zzaf property : list) {
            // Both filters must pass, and a property without a name is returned only when the name
            // filter is null.
            if ((origin == null || origin.equals(property.zzb)) && (name == null || name.equals(nameOf(property)))) {
                result.add(property);
            }
        }
        return result;
    }

    private static void removeByName(List<zzaf> list, String name) {
        for (Iterator<zzaf> iterator = list.iterator(); iterator.hasNext(); ) {
            String storedName = nameOf(iterator.next());
            // The comparison handles null, so a null name removes the properties that have no
            // name.
            if (storedName == null ? name == null : storedName.equals(name)) {
                iterator.remove();
            }
        }
    }

    private static String nameOf(zzaf property) {
        // A property with no zzc counts as having a null name.
        return property.zzc == null ? null : property.zzc.zza;
    }

    /**
     * Snapshot of one event: its name, origin, copied parameters and the timestamp given to
     * addEvent.
     */
    public static final class StoredEvent {
        public final String name;
        public final String origin;
        public final Bundle params;
        public final long timestamp;

        StoredEvent(String name, String origin, Bundle params, long timestamp) {
            this.name = name;
            this.origin = origin;
            this.params = params;
            this.timestamp = timestamp;
        }
    }
}
