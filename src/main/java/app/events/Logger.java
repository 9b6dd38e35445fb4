/*
 * Maps an app's two ids to one string through a single lookup method.
 */
package app.events;

/**
 * Resolves a value for an app from its Google app id and its app instance id; null when it has
 * none.
 */
public interface Logger {

    String resolve(String googleAppId, String appInstanceId);
}
