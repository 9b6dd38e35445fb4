/*
 * Runs a RemoteCall against a connected client and reports the outcome through a
 * TaskCompletionSource. execute hands the client and the task to the RemoteCall. A RemoteException
 * becomes a Status, which the converter turns into an exception, while runtime errors fail the
 * task directly. Feature and auto-resolve queries go to the RemoteCall, and notifyListener passes
 * the task to a ResultListener.
 */
package api.internal;

import android.os.DeadObjectException;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import task.impl.TaskCompletionSource;

public final class CustomerInfo extends BaseCall {
    public final RemoteCall remoteCall;
    public final TaskCompletionSource taskCompletionSource;
    public final StatusExceptionConverter converter;

    public CustomerInfo(int i, RemoteCall remoteCall, TaskCompletionSource taskCompletionSource, StatusExceptionConverter statusExceptionConverter) {
        super(i);
        this.taskCompletionSource = taskCompletionSource;
        this.remoteCall = remoteCall;
        this.converter = statusExceptionConverter;
        // Call type 2 combined with an auto-resolving RemoteCall is rejected here in the
        // constructor, before the call can ever execute.
        if (i == 2 && remoteCall.shouldAutoResolve()) {
            throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
        }
    }

    @Override
    public final void execute(ClientConnection clientConnection) throws DeadObjectException {
        try {
            this.remoteCall.execute(clientConnection.getClient(), this.taskCompletionSource);
        } catch (DeadObjectException e) {
            throw e;
        } catch (RemoteException e) {
            // Any other RemoteException is turned into a Status and then into an exception through
            // setFailedResult.
            setFailedResult(ApiCall.statusOf(e));
        } catch (RuntimeException e) {
            // Runtime errors skip the converter and fail the task with the original exception.
            this.taskCompletionSource.trySetException(e);
        }
    }

    @Override
    public final void setFailedResult(@NonNull Status status) {
        this.taskCompletionSource.trySetException(this.converter.toException(status));
    }

    @Override
    public final void setFailedException(@NonNull Exception exc) {
        this.taskCompletionSource.trySetException(exc);
    }

    @Override
    public final boolean canAutoResolve(ClientConnection clientConnection) {
        return this.remoteCall.shouldAutoResolve();
    }

    @Override
    public final Feature[] getRequiredFeatures(ClientConnection clientConnection) {
        return this.remoteCall.getFeatures();
    }

    @Override
    public final void notifyListener(@NonNull ResultListener resultListener, boolean z) {
        resultListener.onComplete(this.taskCompletionSource, z);
    }
}
