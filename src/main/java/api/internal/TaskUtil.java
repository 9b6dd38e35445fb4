/*
 * Completes a TaskCompletionSource from a Status: on success it sets the given result, and
 * otherwise it sets an exception built from the status.
 */
package api.internal;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;

import task.impl.TaskCompletionSource;

public class TaskUtil {

    public static void setVoidResultOrApiException(@NonNull Status status, @NonNull TaskCompletionSource<Void> taskCompletionSource) {
        // Void variant, where a successful status completes the task with null.
        setResultOrApiException(status, null, taskCompletionSource);
    }

    public static <ResultT> void setResultOrApiException(@NonNull Status status, ResultT obj, @NonNull TaskCompletionSource<ResultT> taskCompletionSource) {
        if (status.isSuccess()) {
            taskCompletionSource.setResult(obj);
        } else {
            taskCompletionSource.setException(com.google.android.gms.common.internal.ApiExceptionUtil.fromStatus(status));
        }
    }
}
