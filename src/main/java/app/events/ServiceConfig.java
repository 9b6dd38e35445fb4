/*
 * Fixed settings given to a ServiceHost: the session override is set at construction and never
 * changes, and flag reads go to each flag's shared value.
 */
package app.events;

/**
 * Settings of a measurement host: whether sessions are tracked whatever the stored session option
 * says, and the value of each flag.
 */
public final class ServiceConfig {

    private final boolean alwaysTrackSessions;

    public ServiceConfig(boolean alwaysTrackSessions) {
        this.alwaysTrackSessions = alwaysTrackSessions;
    }

    public final boolean alwaysTrackSessions() {
        return alwaysTrackSessions;
    }

    /**
     * Flags are not set per app here, so every app id, null included, reads the value all apps
     * share; a flag whose value is not a Boolean counts as off.
     */
    public final boolean isFlagEnabled(String appId, CachedFlag flag) {
        // Example: resumeSessionFlag defaults to Boolean.FALSE, so it reads as off.
        return Boolean.TRUE.equals(flag.getValue(null));
    }
}
