/*
 * Subclasses implement execute to call the client and complete the task. The builder collects a
 * consumer, features, an auto-resolve flag and a type, and build() creates a RemoteCallImpl only
 * once a consumer is set.
 */
package api.internal;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;

import task.impl.TaskCompletionSource;

/**
 * Base for remote procedure implementations and the features they need.
 */
public abstract class RemoteCall<A extends Api.AnyClient, ResultT> {
    public final boolean autoResolve;
    public final Feature[] features;
    public final int type;

    public RemoteCall(Feature[] featureArr, boolean z, int i) {
        this.features = featureArr;
        // Auto-resolve needs a non-null feature array. For example, a null array with z true still
        // stores false.
        this.autoResolve = featureArr != null && z;
        this.type = i;
    }

    @NonNull
    public static <A extends Api.AnyClient, ResultT> RemoteCallBuilder<A, ResultT> newBuilder() {
        return new RemoteCallBuilder<>(null);
    }

    /**
     * Implementations report their result or error through the task. A thrown RemoteException is
     * left to the caller, as CustomerInfo.execute shows.
     */
    public abstract void execute(@NonNull A a, @NonNull TaskCompletionSource<ResultT> taskCompletionSource) throws RemoteException;

    public boolean shouldAutoResolve() {
        return this.autoResolve;
    }

    public final int getType() {
        return this.type;
    }

    public final Feature[] getFeatures() {
        return this.features;
    }

    /**
     * Builder for RemoteCall.
     * To create a new instance use RemoteCall#newBuilder()
     */
    public static class RemoteCallBuilder<A extends Api.AnyClient, ResultT> {
        public RemoteConsumer consumer;
        public Feature[] features;
        /**
         * The defaults are auto-resolve on, type 0 and no features. Because features start as
         * null, a built call auto-resolves only after setFeatures has been called.
         */
        public boolean autoResolve = true;
        public int type = 0;

        public RemoteCallBuilder(ApiPlaceholder apiPlaceholder) {
        }

        @NonNull
        public RemoteCallBuilder<A, ResultT> setAutoResolve(boolean z) {
            this.autoResolve = z;
            return this;
        }

        @NonNull
        public RemoteCall<A, ResultT> build() {
            // execute(...) must be called before build(), or checkState throws
            // IllegalStateException with the message below.
            boolean z = this.consumer != null;
            com.google.android.gms.common.internal.Preconditions.checkState(z, "execute parameter required");
            return new RemoteCallImpl(this, this.features, this.autoResolve, this.type);
        }

        @NonNull
        public RemoteCallBuilder<A, ResultT> execute(@NonNull RemoteConsumer<A, TaskCompletionSource<ResultT>> remoteConsumer) {
            this.consumer = remoteConsumer;
            return this;
        }

        @NonNull
        public RemoteCallBuilder<A, ResultT> setFeatures(@NonNull Feature... featureArr) {
            // Varargs, so setFeatures() with no arguments stores an empty but non-null array,
            // which still enables auto-resolve.
            this.features = featureArr;
            return this;
        }

        @NonNull
        public RemoteCallBuilder<A, ResultT> setType(int i) {
            this.type = i;
            return this;
        }

        public static RemoteConsumer getConsumer(RemoteCallBuilder remoteCallBuilder) {
            return remoteCallBuilder.consumer;
        }
    }
}
