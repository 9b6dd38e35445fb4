/*
 * Reports one API method call to telemetry. create decides at call time whether the call may be
 * logged and captures start timestamps. The returned reporter acts as a CompleteListener on the
 * call's task: it builds a MethodInvocation from the task's outcome and timing and passes it to
 * PermissionChecker.sendInvocation. Both steps consult the root telemetry config and, for a
 * connected BaseGmsClient, the per-connection config through getAllowedConfig, which applies the
 * method-key lists and the per-connection logging cap. Zero start timestamps mean timing is off.
 */
package api.internal;

import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;

import task.impl.CompleteListener;
import task.impl.Task;
import com.google.android.gms.common.util.ArrayUtils;

public final class MethodInvocationReporter implements CompleteListener {

    public final PermissionChecker manager;

    public final int methodKey;

    public final ApiKey apiKey;

    /**
     * Wall-clock start from System.currentTimeMillis, or 0 when create found timing disabled.
     * onComplete treats any value not above 0 as timing off.
     */
    public final long startTimeMillis;

    /**
     * Monotonic start from SystemClock.elapsedRealtime, used for latency so that changes to the
     * wall clock do not skew it.
     */
    public final long startElapsedRealtime;

    public MethodInvocationReporter(PermissionChecker apiAvailability, int methodKey, ApiKey apiKey, long startTimeMillis, long startElapsedRealtime, String host, String threadName) {
        this.manager = apiAvailability;
        this.methodKey = methodKey;
        this.apiKey = apiKey;
        this.startTimeMillis = startTimeMillis;
        this.startElapsedRealtime = startElapsedRealtime;
    }

    // Returns the client's telemetry configuration only if this method key may still be logged.
    public static ConnectionTelemetryConfiguration getAllowedConfig(ClientConnection client, BaseGmsClient gmsClient, int methodKey) {
        ConnectionTelemetryConfiguration telemetryConfiguration = gmsClient.getTelemetryConfiguration();
        if (telemetryConfiguration == null || !telemetryConfiguration.getMethodInvocationTelemetryEnabled()) {
            return null;
        }
        // A non-null allowlist takes precedence, and the disallowlist is consulted only when no
        // allowlist is set. For example, allowlist {3, 7} with key 5 returns null even if no
        // disallowlist exists.
        int[] methodInvocationMethodKeyAllowlist = telemetryConfiguration.getMethodInvocationMethodKeyAllowlist();
        if (methodInvocationMethodKeyAllowlist != null) {
            if (!(ArrayUtils.contains(methodInvocationMethodKeyAllowlist, methodKey))) {
                return null;
            }
        } else {
            int[] methodInvocationMethodKeyDisallowlist = telemetryConfiguration.getMethodInvocationMethodKeyDisallowlist();
            if (methodInvocationMethodKeyDisallowlist != null) {
                if (ArrayUtils.contains(methodInvocationMethodKeyDisallowlist, methodKey)) {
                    return null;
                }
            }
        }
        // Per-connection cap: with a maximum of 10, a connection whose invocation count has
        // already reached 10 gets null.
        if (!(client.getInvocationCount() < telemetryConfiguration.getMaxMethodInvocationsLogged())) {
            return null;
        }
        return telemetryConfiguration;
    }

    /**
     * Returns null when this call must not be logged. Otherwise it returns a reporter whose start
     * timestamps are zero if timing is disabled.
     */
    public static MethodInvocationReporter create(PermissionChecker apiAvailability, int methodKey, ApiKey apiKey) {
        if (!apiAvailability.isEnabled()) {
            return null;
        }
        boolean timingEnabled;
        RootTelemetryConfiguration config = RootTelemetryConfigManager.getInstance().getConfig();
        // A root config that disables invocation telemetry stops reporting. Otherwise its timing
        // flag is the default, which the connection's config may replace below.
        if (config != null) {
            if (!config.getMethodInvocationTelemetryEnabled()) {
                return null;
            }
            timingEnabled = config.getMethodTimingTelemetryEnabled();
            ClientConnection client = apiAvailability.getClient(apiKey);
            if (client != null) {
                // A client that exists but is not a BaseGmsClient is not reported. When there is
                // no client at all, the root settings stand.
                if (!(client.getClient() instanceof BaseGmsClient)) {
                    return null;
                }
                BaseGmsClient gmsClient = (BaseGmsClient) client.getClient();
                // Per-connection rules apply only once the client has connection info and is not
                // connecting. Before that, the root flags decide.
                if (gmsClient.hasConnectionInfo() && !gmsClient.isConnecting()) {
                    ConnectionTelemetryConfiguration allowedConfig = getAllowedConfig(client, gmsClient, methodKey);
                    if (allowedConfig == null) {
                        return null;
                    }
                    // Counts this call toward the per-connection cap that getAllowedConfig checks.
                    client.recordInvocation();
                    timingEnabled = allowedConfig.getMethodTimingTelemetryEnabled();
                }
            }
        } else {
            // Without a root config, invocation telemetry and timing are both treated as enabled.
            timingEnabled = true;
        }
        long currentTimeMillis = timingEnabled ? System.currentTimeMillis() : 0;
        long elapsedRealtime = timingEnabled ? SystemClock.elapsedRealtime() : 0;
        return new MethodInvocationReporter(apiAvailability, methodKey, apiKey, currentTimeMillis, elapsedRealtime, null, null);
    }

    /**
     * Reads the root and connection configs again at completion. Nothing is sent if the checker is
     * disabled, the root config disables invocation telemetry, or the client is missing or is not
     * a BaseGmsClient.
     */
    @Override
    public final void onComplete(@NonNull Task task) {
        long startTime;
        long endTime;
        int latencyMillis;
        int version;
        int statusCode;
        int errorCode;
        int maxMethodInvocationsInBatch;
        int batchPeriodMillis;
        if (manager.isEnabled()) {
            RootTelemetryConfiguration config = RootTelemetryConfigManager.getInstance().getConfig();
            boolean enabled = true;
            if (config == null || config.getMethodInvocationTelemetryEnabled()) {
                ClientConnection client = this.manager.getClient(this.apiKey);
                if (client != null && (client.getClient() instanceof BaseGmsClient)) {
                    BaseGmsClient gmsClient = (BaseGmsClient) client.getClient();
                    // Timing requires a captured start time. The root flag can clear it, and once
                    // connection info exists, the connection's timing flag replaces the root
                    // result.
                    boolean timingEnabled = this.startTimeMillis > 0;
                    int gCoreServiceId = gmsClient.getGCoreServiceId();
                    if (config != null) {
                        timingEnabled &= config.getMethodTimingTelemetryEnabled();
                        batchPeriodMillis = config.getBatchPeriodMillis();
                        maxMethodInvocationsInBatch = config.getMaxMethodInvocationsInBatch();
                        version = config.getVersion();
                        if (gmsClient.hasConnectionInfo() && !gmsClient.isConnecting()) {
                            ConnectionTelemetryConfiguration allowedConfig = getAllowedConfig(client, gmsClient, this.methodKey);
                            if (allowedConfig == null) {
                                return;
                            }
                            if (!allowedConfig.getMethodTimingTelemetryEnabled() || this.startTimeMillis <= 0) {
                                enabled = false;
                            }
                            timingEnabled = enabled;
                            // With a connection config, its logged-invocation limit replaces the
                            // root batch size.
                            maxMethodInvocationsInBatch = allowedConfig.getMaxMethodInvocationsLogged();
                        }
                    } else {
                        // Without a root config, fixed defaults apply: version 0, a 5000 ms batch
                        // period and at most 100 invocations per batch.
                        version = 0;
                        batchPeriodMillis = 5000;
                        maxMethodInvocationsInBatch = 100;
                    }
                    // Status code 0 means success, 100 cancellation and 101 a failure that is not
                    // an ApiException. The error code is -1 for the last two cases and for an
                    // ApiException whose status has no ConnectionResult.
                    if (task.isSuccessful()) {
                        statusCode = 0;
                        errorCode = 0;
                    } else if (task.isCanceled()) {
                        statusCode = 100;
                        errorCode = -1;
                    } else {
                        Exception exception = task.getException();
                        // An ApiException supplies its own status code and, when present, its
                        // ConnectionResult's error code.
                        if (exception instanceof ApiException) {
                            Status status = ((ApiException) exception).getStatus();
                            statusCode = status.getStatusCode();
                            ConnectionResult connectionResult = status.getConnectionResult();
                            errorCode = connectionResult == null ? -1 : connectionResult.getErrorCode();
                        } else {
                            statusCode = 101;
                            errorCode = -1;
                        }
                    }
                    // Latency uses the elapsed-realtime clock: starting at 10000 and finishing at
                    // 10250 gives 250 ms. Without timing, both times are 0 and latency is -1.
                    if (timingEnabled) {
                        startTime = this.startTimeMillis;
                        long elapsedStart = this.startElapsedRealtime;
                        endTime = System.currentTimeMillis();
                        latencyMillis = (int) (SystemClock.elapsedRealtime() - elapsedStart);
                    } else {
                        startTime = 0;
                        endTime = 0;
                        latencyMillis = -1;
                    }
                    // Sends the invocation with the batch parameters chosen above, leaving its two
                    // String fields null.
                    this.manager.sendInvocation(new MethodInvocation(this.methodKey, statusCode, errorCode, startTime, endTime, null, null, gCoreServiceId, latencyMillis), version, batchPeriodMillis, maxMethodInvocationsInBatch);
                }
            }
        }
    }
}
