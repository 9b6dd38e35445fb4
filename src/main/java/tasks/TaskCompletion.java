package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The Tasks API's {@link TaskCompletionSource} under the name the sign-in callbacks use: the side
 * that completes a Task with a result or an exception.
 */
public class TaskCompletion<TResult> extends TaskCompletionSource<TResult> {
}
