/*
 * A single method receives a request's whole outcome; HttpResponseHandler holds one as the owner
 * of a request.
 */
package app.events;

import java.util.Map;

/**
 * Receives the outcome of one network request: its url or tag, the HTTP status, the failure if
 * any, the body and the response headers.
 */
public interface ResponseCallback {

    void onResponse(String url, int statusCode, Throwable error, byte[] response, Map headers);
}
