/*
 * Holds the Context that flag reads use; it is volatile, so a context set on one thread is seen by
 * flags read on worker threads.
 */
package app.events;

import android.content.Context;

/**
 * The context flags are read in. While it is null no flag reaches its supplier and every flag
 * answers its default value.
 */
public final class FlagContext {

    public static volatile Context context;
}
