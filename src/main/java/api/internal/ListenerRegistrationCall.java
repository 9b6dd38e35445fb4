/*
 * Base call whose outcome goes to a TaskCompletionSource. execute runs the subclass's doExecute
 * against a ClientConnection and turns failures into an exception on the task, not a thrown one.
 * DeadObjectException is the one exception that is also rethrown.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import task.impl.TaskCompletionSource;

public abstract class ListenerRegistrationCall extends BaseCall {

    public final TaskCompletionSource taskCompletionSource;

    public ListenerRegistrationCall(int id, TaskCompletionSource taskCompletionSource) {
        super(id);
        this.taskCompletionSource = taskCompletionSource;
    }

    @Override
    public final void setFailedResult(@NonNull Status status) {
        taskCompletionSource.setException(new ApiException(status));
    }

    @Override
    public final void execute(ClientConnection apiClient) throws DeadObjectException {
        try {
            doExecute(apiClient);
        } catch (DeadObjectException e) {
            setFailedResult(statusOf(e));
            throw e;
        } catch (RemoteException e) {
            setFailedResult(statusOf(e));
        } catch (RuntimeException e) {
            taskCompletionSource.setException(e);
        }
    }

    @Override
    public final void setFailedException(@NonNull Exception exception) {
        taskCompletionSource.setException(exception);
    }

    public abstract void doExecute(ClientConnection clientConnection) throws RemoteException;
}
