/*
 * Adapts ResponseCallback to a ServiceHost: onResponse drops the url and headers it receives and
 * passes the status, error and body to handleResponse with its own stored tag.
 */
package app.events;

import java.util.Map;

public final class ResponseCallbackAdapter implements ResponseCallback {

    public final ServiceHost host;
    public final String tag;

    public ResponseCallbackAdapter(ServiceHost serviceHost, String tag) {
        this.host = serviceHost;
        this.tag = tag;
    }

    @Override
    public final void onResponse(String url, int statusCode, Throwable error, byte[] response, Map headers) {
        this.host.handleResponse(statusCode, error, response, this.tag);
    }
}
