/*
 * Formats measurement messages and writes them to the Android log under one tag, appending up to
 * three arguments after the message and skipping null ones.
 */
package app.events;

import android.util.Log;

/**
 * The measurement log. Each level is a LogCall bound to this log. Debug and verbose messages are
 * written only when the tag is loggable at their level. Unless the tag is loggable at DEBUG, string
 * arguments are written as "-" so values do not reach the device log; ids passed through safeId are
 * written as they are.
 */
public final class Logging implements ComponentHost {

    public final String tag;
    private final LogCall error;
    private final LogCall warn;
    private final LogCall info;
    private final LogCall verbose;
    private final LogCall debug;

    public Logging(String tag) {
        this.tag = tag;
        this.error = new LogCall(this, Log.ERROR, false, false);
        this.warn = new LogCall(this, Log.WARN, false, false);
        this.info = new LogCall(this, Log.INFO, false, false);
        this.verbose = new LogCall(this, Log.VERBOSE, false, true);
        this.debug = new LogCall(this, Log.DEBUG, true, false);
    }

    public final LogCall error() {
        return error;
    }

    public final LogCall warn() {
        return warn;
    }

    public final LogCall info() {
        return info;
    }

    public final LogCall verbose() {
        return verbose;
    }

    public final LogCall debugLog() {
        return debug;
    }

    /**
     * Marks an app id as fine to write in the log, so it is kept when other string arguments are
     * hidden.
     */
    public static Object safeId(String id) {
        return id == null ? null : new SafeId(id);
    }

    @Override
    public final void writeLog(int level, boolean debug, boolean verbose, String message, Object arg1, Object arg2, Object arg3) {
        // Debug and verbose lines need their own level enabled for the tag; error, warn and info
        // lines are never dropped here.
        if ((debug || verbose) && !Log.isLoggable(tag, level)) {
            return;
        }
        // A tag loggable at VERBOSE or DEBUG is also loggable at DEBUG, so values are only ever
        // hidden in error, warn and info lines; at the default INFO level they are hidden there.
        boolean hideValues = !Log.isLoggable(tag, Log.DEBUG);
        // A null message starts the line empty, so only the arguments show.
        StringBuilder text = new StringBuilder(message == null ? "" : message);
        String separator = ": ";
        // Example: a warn line "Request failed. tag, status, error" with arguments "upload", 500
        // and null, while values are hidden, comes out as "Request failed. tag, status, error: -,
        // 500".
        for (Object arg : new Object[]{arg1, arg2, arg3}) {
            if (arg == null) {
                continue;
            }
            text.append(separator).append(format(arg, hideValues));
            separator = ", ";
        }
        Log.println(level, tag, text.toString());
    }

    private static String format(Object arg, boolean hideValues) {
        // SafeId is checked before the String test, so a marked id survives hiding; Throwables and
        // numbers are always written in full, and only plain String arguments are hidden.
        if (arg instanceof SafeId) {
            return ((SafeId) arg).id;
        }
        if (arg instanceof Throwable) {
            return arg.toString();
        }
        if (hideValues && arg instanceof String) {
            return "-";
        }
        return String.valueOf(arg);
    }

    private static final class SafeId {
        final String id;

        SafeId(String id) {
            this.id = id;
        }

        @Override
        public String toString() {
            return id;
        }
    }
}
