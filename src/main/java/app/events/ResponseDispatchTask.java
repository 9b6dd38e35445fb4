/*
 * Runnable that carries one response's key, status, error, body and headers, and when run passes
 * them all to the callback in a single onResponse call.
 */
package app.events;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Map;

public final class ResponseDispatchTask implements Runnable {

    public final String requestKey;
    public final ResponseCallback callback;
    public final int statusCode;
    public final Throwable error;
    public final byte[] body;
    public final Map headers;

    public ResponseDispatchTask(String requestKey, ResponseCallback responseCallback, int statusCode, Throwable error, byte[] body, Map map, RequestInfo requestInfo) {
        // A null callback fails here at construction instead of later inside run.
        Preconditions.checkNotNull(responseCallback);
        this.callback = responseCallback;
        this.statusCode = statusCode;
        this.error = error;
        this.body = body;
        this.requestKey = requestKey;
        this.headers = map;
    }

    @Override
    public final void run() {
        this.callback.onResponse(this.requestKey, this.statusCode, this.error, this.body, this.headers);
    }
}
