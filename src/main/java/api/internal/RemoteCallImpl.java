/*
 * RemoteCall whose work comes from a RemoteCallBuilder. The features, auto-resolve flag and type
 * go to RemoteCall, and execute hands the client and completion source to the builder's consumer
 * unchanged.
 */
package api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;

import task.impl.TaskCompletionSource;

/**
 * The RemoteCall a RemoteCallBuilder builds: executing it hands the client and the completion
 * source to the builder's consumer.
 */
public final class RemoteCallImpl<A extends Api.AnyClient, ResultT> extends RemoteCall<A, ResultT> {
    public final RemoteCall.RemoteCallBuilder builder;

    public RemoteCallImpl(RemoteCall.RemoteCallBuilder builder, Feature[] features, boolean autoResolve, int type) {
        super(features, autoResolve, type);
        this.builder = builder;
    }

    @Override
    public final void execute(@NonNull A client, @NonNull TaskCompletionSource<ResultT> taskCompletionSource) throws RemoteException {
        // The consumer is read from the builder through its static accessor each time the call
        // executes.
        RemoteCall.RemoteCallBuilder.getConsumer(this.builder).accept(client, taskCompletionSource);
    }
}
