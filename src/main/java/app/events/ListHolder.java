/*
 * Creates each measurement flag through register, which builds a CachedFlag with no supplier and
 * the same value as both defaults, then appends it to a synchronized list. getFlags hands out a
 * snapshot of that list.
 */
package app.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Registry of the measurement flags. Every flag made here joins the list, so one refresh can renew
 * the cached value of all of them.
 */
public final class ListHolder {

    // Declared before the flags so the list exists when they register.
    private static final List<CachedFlag> FLAGS = Collections.synchronizedList(new ArrayList<>());

    /**
     * When on, a resumed activity starts the session timer only if the tracker itself is enabled;
     * when off, the stored session option decides. It has no supplier, so it keeps its default.
     */
    public static final CachedFlag resumeSessionFlag = register("session.resume_gated_by_tracker", Boolean.FALSE);

    private static CachedFlag register(String name, Object defaultValue) {
        // Registration runs in static initializers, so every flag joins the list the first time
        // ListHolder is loaded.
        CachedFlag flag = new CachedFlag(name, defaultValue, defaultValue, null, null);
        FLAGS.add(flag);
        return flag;
    }

    /**
     * A copy taken under the list's lock, so callers can walk it while flags are still registering.
     */
    public static List getFlags() {
        synchronized (FLAGS) {
            return new ArrayList<>(FLAGS);
        }
    }
}
