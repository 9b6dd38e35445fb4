/*
 * Central manager for connectionless clients, built from three parts: a concurrent map from ApiKey
 * to ClientConnection, one registered lifecycle helper whose key set is guarded by lock, and a
 * telemetry batcher. Connection failures and telemetry are posted to the handler built on the
 * given looper, so the posted runnables that read and write batch and batchVersion run in order on
 * that looper's thread. Invocations collect into one list per version. The list is logged as one
 * TelemetryData when the delayed flush fires, when the batch is full, or when a different version
 * arrives.
 */
package api.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.TelemetryLogging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Manager of connectionless API clients: keeps each client's ClientConnection by ApiKey, the
 * lifecycle helper registered for the current activity with its keys, routes connection failures
 * to the client they belong to, and sends method invocation telemetry in batches. Work runs on the
 * handler of the looper it is given.
 */
public final class PermissionChecker {
    /**
     * Telemetry is only sent when Play services is at least this version.
     */
    public static final int MIN_TELEMETRY_APK_VERSION = 203400000;

    public final Context context;
    public final GoogleApiAvailability availability;
    public final Handler handler;
    /**
     * A ConcurrentHashMap, so getClient and other readers on other threads need no lock; it is
     * built with initial capacity 5, load factor 0.75 and concurrency level 1.
     */
    public final Map clientMap = new ConcurrentHashMap<>(5, 0.75f, 1);
    /**
     * Guards helper and helperKeys together; register, unregister and onHelperDestroyed all take
     * it before touching either.
     */
    public final Object lock = new Object();
    public ConnectionlessLifecycleHelper helper;
    /**
     * ArraySet is not thread-safe; every access to it shown here happens under lock.
     */
    public final Set helperKeys = new ArraySet<>();
    /**
     * Invocations waiting to be sent, all of batchVersion; null when none are waiting.
     */
    public List batch;
    /**
     * This value means something only while batch is non-null; it is set each time a new batch
     * starts.
     */
    public int batchVersion;
    /**
     * Posted with postDelayed when a batch starts, and removed before an early flush, so a
     * leftover timer cannot cut the next batch short.
     */
    public final Runnable flushBatch = new Runnable() {
        @Override
        public void run() {
            flushBatch();
        }
    };

    public PermissionChecker(Context context, Looper looper, GoogleApiAvailability availability) {
        this.context = context;
        this.availability = availability;
        this.handler = new Handler(looper);
    }

    public static Handler getHandler(PermissionChecker checker) {
        return checker.handler;
    }

    public static Map getClientMap(PermissionChecker checker) {
        return checker.clientMap;
    }

    public final ClientConnection getClient(ApiKey apiKey) {
        return (ClientConnection) this.clientMap.get(apiKey);
    }

    /**
     * A new helper replaces the previous one and its keys; the same helper adds its keys.
     */
    public final void register(ConnectionlessLifecycleHelper lifecycleHelper) {
        synchronized (this.lock) {
            // Helpers are compared by identity. For example, register(A with k1) and then
            // register(A with k2) give {k1, k2}; a later register(B with k3) leaves only {k3}.
            if (this.helper != lifecycleHelper) {
                this.helper = lifecycleHelper;
                this.helperKeys.clear();
            }
            this.helperKeys.addAll(lifecycleHelper.getApiKeys());
        }
    }

    public final void unregister(ConnectionlessLifecycleHelper lifecycleHelper) {
        synchronized (this.lock) {
            // Unregistering a helper that is not the current one changes nothing.
            if (this.helper == lifecycleHelper) {
                this.helper = null;
                this.helperKeys.clear();
            }
        }
    }

    /**
     * The registered helper's activity is gone: the helper and its keys are forgotten.
     */
    public final void onHelperDestroyed() {
        synchronized (this.lock) {
            this.helper = null;
            this.helperKeys.clear();
        }
    }

    /**
     * Fails the client with the given instance id, on the handler.
     */
    public final void onConnectionFailed(final ConnectionResult connectionResult, final int clientId) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // Scans every connection for a matching instance id; the first match is failed and
                // the scan stops there.
                for (Object value : clientMap.values()) {
                    ClientConnection clientConnection = (ClientConnection) value;
                    if (clientConnection.instanceId == clientId) {
                        clientConnection.onConnectionFailed(connectionResult);
                        return;
                    }
                }
                // Reached only when no connection has this id; it is logged at wtf level with a
                // fresh Exception to supply a stack trace.
                Log.wtf("GoogleApiManager", "Could not find API instance " + clientId + " while trying to fail enqueued calls.", new Exception());
            }
        });
    }

    /**
     * Telemetry is on unless the root configuration turns it off, and needs a recent enough Play
     * services.
     */
    public final boolean isEnabled() {
        RootTelemetryConfiguration config = RootTelemetryConfigManager.getInstance().getConfig();
        // A missing root configuration counts as enabled; only an explicit false turns telemetry
        // off.
        if (config != null && !config.getMethodInvocationTelemetryEnabled()) {
            return false;
        }
        return this.availability.isGooglePlayServicesAvailable(this.context, MIN_TELEMETRY_APK_VERSION) == ConnectionResult.SUCCESS;
    }

    /**
     * Queues one invocation: with a zero batch period it is sent alone at once; otherwise it joins
     * the batch, which is sent after batchPeriodMillis, or earlier when it is full or the version
     * changes.
     */
    public final void sendInvocation(final MethodInvocation invocation, final int version, final int batchPeriodMillis, final int maxInBatch) {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                // A zero period skips batching entirely and leaves any open batch and its timer
                // untouched.
                if (batchPeriodMillis == 0) {
                    log(new TelemetryData(version, Collections.singletonList(invocation)));
                    return;
                }
                // With maxInBatch 3 and three queued invocations of version 1, a fourth one first
                // flushes those three, then opens a new batch holding only itself. A change of
                // version flushes the same way, so one TelemetryData never mixes versions.
                if (batch != null && (batchVersion != version || batch.size() >= maxInBatch)) {
                    handler.removeCallbacks(flushBatch);
                    flushBatch();
                }
                if (batch == null) {
                    batch = new ArrayList<>();
                    batchVersion = version;
                    // The timer starts only with a new batch, so batchPeriodMillis counts from the
                    // batch's first invocation, not its latest.
                    handler.postDelayed(flushBatch, batchPeriodMillis);
                }
                batch.add(invocation);
            }
        });
    }

    public final void flushBatch() {
        // Does nothing when there is no batch, and an empty batch is dropped without logging.
        if (this.batch != null) {
            if (!this.batch.isEmpty()) {
                log(new TelemetryData(this.batchVersion, this.batch));
            }
            // Cleared after logging, so the next batched sendInvocation opens a new list and posts
            // a new timer.
            this.batch = null;
        }
    }

    public final void log(TelemetryData data) {
        // Looks up the TelemetryLogging client for the context on every call.
        TelemetryLogging.getClient(this.context).log(data);
    }
}
