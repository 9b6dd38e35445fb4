/*
 * Holds the callback a finished HTTP request is reported to; checkNotNull in the constructor means
 * owner is never null.
 */
package app.events;

import com.google.android.gms.common.internal.Preconditions;

/**
 * Hands the result of an HttpRequestTask to the callback that owns the request.
 */
public final class HttpResponseHandler {

    public final ResponseCallback owner;

    public HttpResponseHandler(ResponseCallback owner) {
        this.owner = Preconditions.checkNotNull(owner);
    }
}
