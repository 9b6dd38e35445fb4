/*
 * Interface whose accept method takes the client and the task to complete, and which the builder
 * stores as the body of a remote call.
 */
package api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;

public interface RemoteConsumer<T, U> extends com.google.android.gms.common.api.internal.RemoteCall<T, U> {
    void accept(@NonNull T t, @NonNull U u) throws RemoteException;
}
