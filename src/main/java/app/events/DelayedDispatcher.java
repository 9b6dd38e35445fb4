/*
 * Component on the host's worker thread that keeps two maps keyed by name: a dispatch count, and
 * the time given with each name's first dispatch. Both maps are plain HashMaps, so every access
 * has to go through dispatch on the worker thread.
 */
package app.events;

import com.google.android.gms.common.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

/**
 * Counts the open dispatches of each name and remembers when the first one of each began. At most
 * 100 names are followed at once.
 */
public final class DelayedDispatcher extends AbstractServiceClient {

    private static final int MAX_NAMES = 100;

    private final Map<String, Integer> counts = new HashMap<>();
    private final Map<String, Long> startTimes = new HashMap<>();

    public DelayedDispatcher(ServiceOwner owner) {
        super(owner);
    }

    /**
     * Runs on the worker thread; time is when this dispatch began.
     */
    public static void dispatch(DelayedDispatcher dispatcher, String name, long time) {
        dispatcher.checkState();
        Preconditions.checkNotEmpty(name);
        Integer count = dispatcher.counts.get(name);
        // A known name only has its count raised, and its start time stays that of the first
        // dispatch. Once 100 names are held, each new name is logged and dropped without being
        // counted.
        if (count != null) {
            dispatcher.counts.put(name, count + 1);
        } else if (dispatcher.counts.size() >= MAX_NAMES) {
            dispatcher.owner.getLogger().warn().log("Too many names dispatched. Ignoring", name);
        } else {
            dispatcher.counts.put(name, 1);
            dispatcher.startTimes.put(name, time);
        }
    }
}
