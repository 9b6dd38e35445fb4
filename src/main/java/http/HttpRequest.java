/*
 * Performs one HTTPS GET request. The URL and a parameter map become a query string, headers
 * gathered through addHeader are attached, and the status code and UTF-8 body are returned as an
 * HttpResponse. execute drives the sequence: it calls appendQuery, which uses buildQuery, and then
 * readStream on the connection input. Because headers sit in a mutable map, addHeader must be
 * called before execute for a header to be sent.
 */
package http;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import logging.Logger;

public class HttpRequest {
    public final String url;
    public final Map<String, String> params;
    /**
     * Starts empty for each instance and is filled by addHeader, where a repeated key replaces the
     * earlier value.
     */
    public final Map<String, String> headers;

    public HttpRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection urlConnection = null;
        InputStream inputStream = null;
        int code;
        String body = null;
        try {
            String urlWithQuery = appendQuery(this.url, this.params);
            Logger.d("FirebaseCrashlytics", "GET Request URL: " + urlWithQuery);
            URL url = new URL(urlWithQuery);
            // The cast requires an https URL, since a plain http URL opens a connection of another
            // class and the cast throws ClassCastException.
            urlConnection = (HttpsURLConnection) url.openConnection();
            // Connecting and reading each wait at most 10 seconds; a timeout exception leaves
            // execute through the finally block.
            urlConnection.setReadTimeout(10000 /* milliseconds */ );
            urlConnection.setConnectTimeout(10000 /* milliseconds */ );
            urlConnection.setRequestMethod("GET");
            for(Map.Entry<String, String> header: this.headers.entrySet()){
                urlConnection.addRequestProperty(header.getKey(), header.getValue());
            }
            urlConnection.connect();

            code = urlConnection.getResponseCode();
            // For error status codes getInputStream throws, so execute raises an IOException
            // instead of returning an HttpResponse carrying that code.
            inputStream = urlConnection.getInputStream();
            if (inputStream != null) {
                body = readStream(inputStream);
            }

        } finally {
            // Both releases run even when connecting or reading throws, and the stream is closed
            // before the connection is disconnected.
            if (inputStream != null) {
                inputStream.close();
            }
            if(urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return new HttpResponse(code, body);
    }

    public HttpRequest addHeader(String k, String v) {
        this.headers.put(k, v);
        return this;
    }

    /**
     * Example: with params {b=2}, url a?x=1 gives a?x=1&b=2, url a?x=1& gives a?x=1&b=2, and url a
     * gives a?b=2; an empty map returns url unchanged.
     */
    public final String appendQuery(String url, Map<String, String> param) throws UnsupportedEncodingException {
        String query = this.buildQuery(param);
        if (query.isEmpty()) {
            return url;
        }

        if (url.contains("?")) {
            if (!url.endsWith("&")) {
                query = '&' + query;
            }
        } else {
            query = '?' + query;
        }
        return url + query;
    }

    /**
     * Values are UTF-8 form-encoded, so a b becomes a+b, but keys are appended raw. A null value
     * yields k=, and pairs follow the map's iteration order. The first entry is written outside
     * the loop so the string never starts with &.
     */
    public final String buildQuery(Map<String, String> queryParams) throws UnsupportedEncodingException {
        final StringBuilder query = new StringBuilder();
        final Iterator<Map.Entry<String, String>> iterator = queryParams.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            query.append(entry.getKey()).append("=").append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        }

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            query.append("&").append(entry.getKey()).append("=").append(entry.getValue() != null ? URLEncoder.encode(entry.getValue(), "UTF-8") : "");
        }
        return query.toString();
    }

    /**
     * Decodes UTF-8 in chunks of up to 8192 chars until read returns -1; the reader is not closed
     * here because execute closes the underlying stream.
     */
    public final String readStream(InputStream is) throws IOException {
        Reader reader;
        reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
        char[] rawBuffer = new char[8192];
        StringBuilder buffer = new StringBuilder();
        int readSize;

        while ((readSize = reader.read(rawBuffer)) != -1) {
            buffer.append(rawBuffer, 0, readSize);
        }

        return buffer.toString();
    }
}
