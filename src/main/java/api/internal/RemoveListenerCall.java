/*
 * Call of type 4 that takes the listener entry stored under its key out of the connection's
 * listener map. When the map has no entry for the key, execute completes the task with false,
 * canAutoResolve returns false and getRequiredFeatures returns null.
 */
package api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;

import task.impl.TaskCompletionSource;

public final class RemoveListenerCall extends api.internal.ListenerRegistrationCall {
    public final LazyKt key;

    public RemoveListenerCall(LazyKt lazyKt, TaskCompletionSource taskCompletionSource) {
        super(4, taskCompletionSource);
        this.key = lazyKt;
    }

    @Override
    public final void doExecute(api.internal.ClientConnection clientConnection) throws RemoteException {
        // Map.remove returns null when the key is absent, and that null selects the false result
        // below.
        ListenerHolder listenerHolder = (ListenerHolder) clientConnection.getListenerMap().remove(this.key);
        if (listenerHolder != null) {
            clientConnection.getClient();
            // fails with a NullPointerException
            throw null;
        } else {
            this.taskCompletionSource.trySetResult(Boolean.FALSE);
        }
    }

    @Override
    public final boolean canAutoResolve(api.internal.ClientConnection clientConnection) {
        // get, unlike remove in execute, leaves the map unchanged while checking for the entry.
        ListenerHolder listenerHolder = (ListenerHolder) clientConnection.getListenerMap().get(this.key);
        if (listenerHolder != null) {
            // fails with a NullPointerException
            throw null;
        }
        // The key had no entry, so auto-resolve is not requested.
        return false;
    }

    @Override
    public final Feature[] getRequiredFeatures(api.internal.ClientConnection clientConnection) {
        ListenerHolder listenerHolder = (ListenerHolder) clientConnection.getListenerMap().get(this.key);
        if (listenerHolder != null) {
            // fails with a NullPointerException
            throw null;
        }
        return null;
    }

    @Override
    public final void notifyListener(@NonNull ResultListener resultListener, boolean z) {
    }
}
