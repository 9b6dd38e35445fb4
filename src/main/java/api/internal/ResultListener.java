/*
 * Keeps a synchronized weak map from each in-flight TaskCompletionSource to a boolean, and
 * attaches a main-thread completion listener that removes the entry once the task finishes.
 */
package api.internal;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import task.impl.TaskCompletionSource;
import task.impl.TaskExecutors;

/**
 * Tracks the completion sources of calls still running, each with the flag it was handed over
 * with; a finished task removes itself through ListenerRemover.
 */
public final class ResultListener {

    /**
     * Weak keys, so a source nobody holds any more does not stay here.
     */
    public final Map pendingResults = Collections.synchronizedMap(new WeakHashMap<>());

    public final void onComplete(TaskCompletionSource taskCompletionSource, boolean z) {
        this.pendingResults.put(taskCompletionSource, Boolean.valueOf(z));
        taskCompletionSource.addOnCompleteListener(TaskExecutors.mainThread, new ListenerRemover(this, taskCompletionSource));
    }

    /**
     * Returns the live synchronized map itself; iterating over it needs a synchronized block on
     * the map.
     */
    public static Map pendingResults(ResultListener resultListener) {
        return resultListener.pendingResults;
    }
}
