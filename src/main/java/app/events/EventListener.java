/*
 * Single callback that delivers a named event with its Bundle for one package.
 */
package app.events;

import android.os.Bundle;

/**
 * Receives an event for a package, by name, with its parameters.
 */
public interface EventListener {

    void onEvent(String packageName, String eventName, Bundle params);
}
