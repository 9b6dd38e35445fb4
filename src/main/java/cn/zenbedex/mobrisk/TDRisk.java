/*
 * Collects device fields into one Base64-encoded JSON string and returns it either at once or
 * through callbacks run on one background thread. initWithOptions checks the options and then
 * stores them and a context under LOCK. A non-null options value is what marks the SDK as
 * initialised. Callbacks that asked before init are handed to the executor at that point. Both
 * getBlackBox forms end in buildBlackBox, which copies the shared state, adds the stored device id
 * and merges in the DeviceCollector sections. Failures are reported to the optional error listener
 * and are never thrown.
 */
package cn.zenbedex.mobrisk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.collect.device.DeviceCollector;
import cn.zenbedex.android.collect.device.DeviceIdStore;
import cn.zenbedex.mobrisk.util.ContextHolder;
import cn.zenbedex.mobrisk.util.DebugLog;

import org.json.JSONObject;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Device-risk SDK facade: collects the device fields and hands them out as the black box, an
 * opaque string (Base64 of a JSON object) that the app passes to its backend.
 */
public final class TDRisk {

    /** Region code for the Indonesia data centre. */
    public static final String COUNTRY_IDNA = "idna";

    private static final String SDK_VERSION = "1.0.0";

    /** partner or appKey missing in the options. */
    private static final int ERROR_INVALID_OPTIONS = 1;
    /** No context was given to initWithOptions. */
    private static final int ERROR_NO_CONTEXT = 2;
    /** Collecting the device fields failed. */
    private static final int ERROR_COLLECT = 3;

    /**
     * Guards context, options and pendingCallbacks. It is held only briefly and never while a
     * black box is built or a callback runs.
     */
    private static final Object LOCK = new Object();

    /**
     * One thread runs the queued requests one at a time, in the order they were submitted. Because
     * it is a daemon, it does not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TDRisk");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * volatile so that notifyError, which may run on the TDRisk thread, sees a listener set on
     * another thread without taking LOCK.
     */
    private static volatile OnErrorCodeListener errorListener;

    private static Context context;

    /**
     * Non-null exactly once initWithOptions has succeeded, and isInitialized and
     * getBlackBox(callback) test this field. A later successful init replaces it.
     */
    private static Builder options;

    /** Callbacks asked for before init; served once init succeeds. */
    private static final List<TDRiskCallback> pendingCallbacks = new ArrayList<>();

    private TDRisk() {}

    /**
     * Init options, set by chained calls.
     */
    public static final class Builder {
        private String partner;
        private String appName;
        private String appKey;
        private String country;

        public Builder partner(String partner) {
            this.partner = partner;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }
    }

    /** Receives init and collection errors. */
    public interface OnErrorCodeListener {
        void onError(int errorCode, String errorMsg);
    }

    /** Receives a black box built in the background. */
    public interface TDRiskCallback {
        void onEvent(String blackBox);
    }

    public static void setOnErrorCodeListener(OnErrorCodeListener listener) {
        errorListener = listener;
    }

    /**
     * Keeps the options and the application context and starts the device-id lookup in the
     * background. Options without partner or appKey, or a null context, are refused through the
     * error listener and leave the SDK as it was.
     */
    public static void initWithOptions(Context ctx, Builder builder) {
        // The context is checked first, so a call with neither a context nor valid options reports
        // only ERROR_NO_CONTEXT.
        if (ctx == null) {
            notifyError(ERROR_NO_CONTEXT, "context is null");
            return;
        }
        // An empty partner or appKey counts as missing, just like null. appName and country may
        // stay null, and a null one is then absent from the black box, because JSONObject.put with
        // a null value stores no mapping.
        if (builder == null || TextUtils.isEmpty(builder.partner) || TextUtils.isEmpty(builder.appKey)) {
            notifyError(ERROR_INVALID_OPTIONS, "partner and appKey are required");
            return;
        }
        List<TDRiskCallback> waiting;
        synchronized (LOCK) {
            ContextHolder.setContext(ctx);
            // Whatever ContextHolder returns after setContext is preferred; ctx is the fallback
            // when it returns null.
            context = ContextHolder.getContext() != null ? ContextHolder.getContext() : ctx;
            options = builder;
            // The waiting list is copied and cleared in the same locked block that sets options. A
            // concurrent getBlackBox(callback) therefore either lands in this copy or sees options
            // set and submits directly, so no callback is lost or served twice.
            waiting = new ArrayList<>(pendingCallbacks);
            pendingCallbacks.clear();
        }
        DebugLog.logDebug("init partner=" + builder.partner + " app=" + builder.appName + " country=" + builder.country);
        // Submission happens outside the lock. Callbacks queued before init run in the order they
        // were asked.
        for (TDRiskCallback callback : waiting) {
            submit(callback);
        }
    }

    /**
     * Builds the black box now on the calling thread; null before a successful init or when the
     * collection fails.
     */
    public static String getBlackBox() {
        // Before init this returns null without calling notifyError, unlike a collection failure.
        if (!isInitialized()) {
            return null;
        }
        return buildBlackBox();
    }

    /**
     * Builds the black box on the SDK's background thread and passes it to the callback there.
     * Asked before init, the callback waits until init succeeds.
     */
    public static void getBlackBox(TDRiskCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (LOCK) {
            if (options == null) {
                pendingCallbacks.add(callback);
                return;
            }
        }
        submit(callback);
    }

    public static String getSDKVersion() {
        return SDK_VERSION;
    }

    private static boolean isInitialized() {
        synchronized (LOCK) {
            return options != null;
        }
    }

    private static void submit(TDRiskCallback callback) {
        // The callback runs on the TDRisk thread and gets null when collection failed. Any UI work
        // it does has to be moved to the main thread.
        EXECUTOR.execute(() -> callback.onEvent(buildBlackBox()));
    }

    /**
     * Base64 (no wrap) of a JSON object: the SDK header (version, partner, app, country, time,
     * device id) followed by the collected sections app/device/network/system/telephony.
     */
    private static String buildBlackBox() {
        Context ctx;
        Builder opts;
        // Both values are read together once, so a concurrent re-init cannot pair an old context
        // with new options during one build.
        synchronized (LOCK) {
            ctx = context;
            opts = options;
        }
        try {
            JSONObject box = new JSONObject();
            box.put("sdkVersion", SDK_VERSION);
            box.put("partner", opts.partner);
            box.put("appName", opts.appName);
            box.put("country", opts.country);
            box.put("timestamp", System.currentTimeMillis());
            box.put("deviceId", deviceId(ctx));
            JSONObject collected = DeviceCollector.collect(ctx);
            // Section failures listed under "errors" are only logged. The box is still built, and
            // "errors" is copied in along with the other keys.
            JSONObject errors = collected.optJSONObject("errors");
            if (errors != null) {
                DebugLog.warn("collect errors: " + errors);
            }
            // The collected keys are put after the header, so a section whose key equals a header
            // key, such as "timestamp", replaces that header value.
            Iterator<String> keys = collected.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                box.put(key, collected.get(key));
            }
            byte[] json = box.toString().getBytes(Charset.forName("UTF-8"));
            return Base64.encodeToString(json, Base64.NO_WRAP);
        } catch (Throwable e) {
            notifyError(ERROR_COLLECT, "collect failed: " + e);
            return null;
        }
    }

    /**
     * The SDK's device id: the stored one (memory, preferences, file), or a new random one that
     * is then saved for the next start.
     */
    private static String deviceId(Context ctx) {
        DeviceIdStore store = DeviceIdStore.getInstance();
        // Locking on the shared store makes the read-then-create step atomic for callers in this
        // class. Two threads building at once get the same id instead of each making and saving
        // its own.
        synchronized (store) {
            String id = store.getDeviceId(ctx);
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString();
                store.setDeviceId(id);
                store.save(ctx);
            }
            return id;
        }
    }

    private static void notifyError(int code, String message) {
        DebugLog.warn("error " + code + ": " + message);
        // The listener is read once into a local, so clearing it concurrently cannot turn it null
        // between the check and the call. It runs on whichever thread hit the error.
        OnErrorCodeListener listener = errorListener;
        if (listener != null) {
            listener.onError(code, message);
        }
    }
}
