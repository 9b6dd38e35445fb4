/*
 * Wraps one SharedPreferences file in small typed accessors, each bound to one key, and every call
 * reads the preferences anew because nothing is cached in the wrapper. Writes go through apply(),
 * so they land in memory at once and reach storage in the background. ServiceHost reads the retry
 * count to space out its retries.
 */
package app.events;

import android.content.SharedPreferences;

/**
 * The values a measurement host keeps across restarts: the session option and the state of the
 * deferred deep link fetch with its retry count.
 */
public final class HostPreferences {

    public final BooleanPreference sessionOption;
    public final DeepLinkState deepLinkState;
    public final RetryCounter retryCounter;

    public HostPreferences(SharedPreferences preferences) {
        // Sessions are tracked until the option is turned off.
        this.sessionOption = new BooleanPreference(preferences, "session_option", true);
        this.deepLinkState = new DeepLinkState(preferences);
        this.retryCounter = new RetryCounter(preferences);
    }

    public static final class BooleanPreference {
        private final SharedPreferences preferences;
        private final String key;
        private final boolean defaultValue;

        BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
            this.preferences = preferences;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public final boolean get() {
            // A value written elsewhere through the same preferences shows up on the next call,
            // and an unset key gives defaultValue.
            return preferences.getBoolean(key, defaultValue);
        }
    }

    /**
     * Whether fetching the deferred deep link is over. Giving up for good ends it as well, so a
     * permanently failed fetch also reads as retrieved and is not tried again.
     */
    public static final class DeepLinkState {
        private static final String KEY = "deferred_deep_link_done";
        private final SharedPreferences preferences;

        DeepLinkState(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public final boolean isRetrieved() {
            // The key is unset until the first write, so a fresh install reads false and the fetch
            // is tried.
            return preferences.getBoolean(KEY, false);
        }

        public final void setPermanentlyFailed(boolean failed) {
            // Writing false clears the done mark again, so the fetch counts as not retrieved once
            // more.
            preferences.edit().putBoolean(KEY, failed).apply();
        }
    }

    public static final class RetryCounter {
        private static final String KEY = "deferred_deep_link_retries";
        private final SharedPreferences preferences;

        RetryCounter(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public final long getRetryCount() {
            // An unset counter reads 0, which ServiceHost.scheduleRetry turns into its shortest
            // wait.
            return preferences.getLong(KEY, 0L);
        }

        public final void setRetryCount(long count) {
            // apply() updates the in-memory values before the background write, so a read right
            // after already sees the new count.
            preferences.edit().putLong(KEY, count).apply();
        }
    }
}
