/*
 * Central object the measurement components share. Components report their creation and their
 * initialization through two counters, and ensureReady compares them before event calls write into
 * the EventStore. Per-app consent and measurement configs are made on first request and kept in
 * maps for the host's lifetime. Retries go through scheduleRetry, which reposts the registered
 * retry action on the worker after a wait taken from the stored retry count.
 */
package app.events;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.measurement.internal.zzaf;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzjc;
import com.google.android.gms.measurement.internal.zzp;

import java.util.HashMap;
import java.util.Map;

/**
 * The host measurement components run on: its context, clock, log, settings, stored preferences,
 * worker thread and store. It counts the components made on it and is ready once every one of them
 * has initialized. An owner may run on it; a host without one still works but keeps no per-app
 * measurement state.
 */
public class ServiceHost {

    /** Wait before the first retry; it doubles with each retry counted, up to five. */
    private static final long RETRY_BASE_DELAY_MS = 1000L;

    /**
     * Package-private so ServiceOwner's constructor can link itself here; a later owner made on
     * the same host replaces the earlier one.
     */
    ServiceOwner owner;
    private final Context context;
    private final Clock clock;
    private final ServiceConfig config;
    private final Logging logger;
    private final HostPreferences preferences;
    private final ServiceCoordinator executor;
    private final EventStore store = new EventStore();
    /**
     * Both maps are read and written only inside synchronized methods.
     */
    private final Map<String, ConsentState> consentStates = new HashMap<>();
    private final Map<String, AppMeasurementConfig> appConfigs = new HashMap<>();
    /**
     * Both counters only grow, and equal counts mean the host is ready.
     */
    private int createdComponents;
    private int initializedComponents;
    private Runnable retryAction;
    /**
     * Written by runTask and read by finishTask; both throw off the worker, so only the worker
     * touches this value.
     */
    private long taskStartTime;

    public ServiceHost(Context context, Clock clock, ServiceConfig config) {
        this.context = Preconditions.checkNotNull(context);
        this.clock = Preconditions.checkNotNull(clock);
        this.config = Preconditions.checkNotNull(config);
        this.logger = new Logging("Measurement");
        // The private preferences file of this host holds the session option, the deep link state
        // and the retry count.
        this.preferences = new HostPreferences(context.getSharedPreferences("app.events.host", Context.MODE_PRIVATE));
        // The worker thread is not started here; it starts on the first connect or post.
        this.executor = new ServiceCoordinator("measurement-worker");
    }

    /**
     * The owner running on the host, or null when it has none.
     */
    public static ServiceOwner getOwner(ServiceHost host) {
        return host.owner;
    }

    public final Context getContext() {
        return context;
    }

    public final Clock getClock() {
        return clock;
    }

    public final ServiceConfig getConfig() {
        return config;
    }

    public final Logging getLogger() {
        return logger;
    }

    public final HostPreferences getPreferences() {
        return preferences;
    }

    public final ServiceCoordinator getExecutor() {
        return executor;
    }

    public final EventStore getStore() {
        return store;
    }

    /**
     * Throws unless called on the host's worker thread.
     */
    public final void checkAccess() {
        executor.checkAccess();
    }

    public final synchronized void onComponentCreated() {
        createdComponents++;
    }

    public final synchronized void onComponentInitialized() {
        initializedComponents++;
    }

    /**
     * Throws off the worker thread, or while a component made on the host has not initialized yet.
     */
    public final void ensureReady() {
        // The thread check comes first, so a call off the worker throws even when every component
        // is ready.
        checkAccess();
        synchronized (this) {
            // Example: three components created and two initialized throws; the check passes once
            // the third one reports.
            if (initializedComponents != createdComponents) {
                throw new IllegalStateException("Not all components initialized");
            }
        }
    }

    public final void runTask(Runnable task) {
        checkAccess();
        // The task runs synchronously on the calling worker, and finishTask measures from the
        // latest runTask.
        taskStartTime = clock.elapsedRealtime();
        task.run();
    }

    public final void finishTask() {
        checkAccess();
        logger.verbose().log("Task finished, elapsed ms", clock.elapsedRealtime() - taskStartTime);
    }

    /**
     * An app's consent as last stored; an app with none stored has nothing granted or denied yet.
     */
    public final synchronized ConsentState getConsentState(String appId) {
        ConsentState state = consentStates.get(appId);
        if (state == null) {
            // The new state is stored, so later calls for the same app id, null included, return
            // the same object.
            state = new ConsentState(zzjc.zza);
            consentStates.put(appId, state);
        }
        return state;
    }

    /**
     * The per-app measurement state of the request's app, made on first use. Needs an owner.
     */
    public final synchronized AppMeasurementConfig getAppConfig(zzp app) {
        // checkNotNull throws NullPointerException with this message when no ServiceOwner has been
        // made on the host.
        Preconditions.checkNotNull(owner, "No owner runs on this host");
        AppMeasurementConfig appConfig = appConfigs.get(app.zza);
        if (appConfig == null) {
            // Configs are keyed by app.zza, so two requests with the same zza share one config.
            appConfig = new AppMeasurementConfig(owner, app.zza);
            appConfigs.put(app.zza, appConfig);
        }
        return appConfig;
    }

    public final void logEvent(zzbh event, String appId) {
        recordEvent(appId, event.zza, event.zzc, event.zzb == null ? null : event.zzb.zzb(), event.zzd);
    }

    public final void recordEvent(String appId, String name, String origin, Bundle params, long timestamp) {
        store.addEvent(appId, name, origin, params, timestamp);
        logger.verbose().log("Event stored. appId, name", Logging.safeId(appId), name);
    }

    public final void setConditionalProperty(zzaf property, zzp app) {
        store.putConditionalProperty(app.zza, property);
    }

    public final void clearConditionalProperty(zzaf property, zzp app) {
        // A property whose zzc is null is removed under a null name.
        store.removeConditionalProperty(app.zza, property.zzc == null ? null : property.zzc.zza);
    }

    /**
     * A 2xx status without an error is a success; anything else is logged as a failure.
     */
    public final void handleResponse(int status, Throwable error, byte[] body, String tag) {
        // Example: 204 with no error succeeds, while 200 with an error, 304 or 500 fails.
        if (error == null && status >= 200 && status < 300) {
            logger.verbose().log("Request succeeded. tag, status, bytes", tag, status, body == null ? 0 : body.length);
        } else {
            // Warn lines are always written, but the request tag shows as "-" unless the log tag
            // is loggable at DEBUG.
            logger.warn().log("Request failed. tag, status, error", tag, status, error);
        }
    }

    /**
     * The action scheduleRetry runs again.
     */
    public final void setRetryAction(Runnable retryAction) {
        this.retryAction = retryAction;
    }

    /**
     * Runs the retry action again on the worker after a wait that doubles with each retry already
     * counted.
     */
    public final void scheduleRetry() {
        // With no action registered, the call only warns and schedules nothing.
        if (retryAction == null) {
            logger.warn().log("Nothing to retry");
            return;
        }
        // The stored count is clamped to the range 0 to 5, so the wait runs from 1000 ms to 32000
        // ms: a count of 3 waits 8000 ms, a count of 9 waits 32000 ms and a negative count waits
        // 1000 ms.
        long retries = Math.max(0L, Math.min(preferences.retryCounter.getRetryCount(), 5L));
        // postDelayed starts the worker if needed, and the retry action runs there, not on the
        // caller's thread.
        executor.postDelayed(retryAction, RETRY_BASE_DELAY_MS << retries);
    }
}
