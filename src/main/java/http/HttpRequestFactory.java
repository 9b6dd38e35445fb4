/*
 * Builds a new HttpRequest from a URL and a query-parameter map on each call.
 */
package http;

import java.util.Map;

public class HttpRequestFactory {
    public HttpRequest createRequest(String url, Map<String, String> params){
        return new HttpRequest(url, params);
    }
}
