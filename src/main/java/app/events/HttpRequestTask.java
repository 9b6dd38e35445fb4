/*
 * Performs an HTTP request to a fixed URL on the thread that calls run, and reports the outcome to
 * the handler's owner through the host's executor. run reads the status, the headers and the whole
 * response body. A run posts at most one result: either the success result, or a failure that
 * carries the caught IOException. The tag given at construction identifies the request to the
 * handler.
 */
package app.events;

import com.google.android.gms.common.internal.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

public final class HttpRequestTask implements Runnable {

    public final DisabledUploadPolicy policy;
    public final URL url;
    public final HttpResponseHandler handler;
    public final String tag;

    /**
     * An empty tag or a null URL or handler is rejected here, so run and notifyHandler use them
     * without further checks.
     */
    public HttpRequestTask(DisabledUploadPolicy disabledUploadPolicy, String str, URL url, byte[] bArr, Map map, HttpResponseHandler httpResponseHandler) {
        this.policy = disabledUploadPolicy;

        Preconditions.checkNotEmpty(str);
        Preconditions.checkNotNull(url);
        Preconditions.checkNotNull(httpResponseHandler);

        this.url = url;
        this.handler = httpResponseHandler;
        this.tag = str;
    }

    public final void notifyHandler(int status, Exception exception, byte[] responseBody, Map headers) {
        handler.owner.onResponse(tag, status, exception, responseBody, headers);
    }

    /**
     * Passes the notification to the host executor, so the handler is called through it and not
     * directly from inside run.
     */
    public final void postResult(int status, Exception exception, byte[] responseBody, Map headers) {
        policy.host.getExecutor().post(() -> notifyHandler(status, exception, responseBody, headers));
    }

    @Override
    public final void run() {
        this.policy.prepare();
        AbstractServiceClient disabledUploadPolicy = this.policy;

        HttpURLConnection connection = null;
        Map headers = null;
        IOException exception = null;
        // If the failure comes before a response code is read, status stays 0 and headers stays
        // null in the failure report.
        int status = 0;
        // Set once the success path has reported, so the failure report below is skipped
        boolean reported = false;

        try {
            URLConnection urlConnection = url.openConnection();
            if (urlConnection instanceof HttpURLConnection) {
                connection = (HttpURLConnection) urlConnection;
                connection.setDefaultUseCaches(false);

                disabledUploadPolicy.host.getConfig();
                // The fixed timeouts of 60 s to connect and 61 s to read limit how long run can
                // block its thread.
                connection.setConnectTimeout(60000);

                disabledUploadPolicy.host.getConfig();
                connection.setReadTimeout(61000);

                // Redirects are not followed, so a 3xx status and its headers go to the handler as
                // they are.
                connection.setInstanceFollowRedirects(false);
                connection.setDoInput(true);

                // Status and headers are read before the body, so a later failure still reports
                // them. For example, a 404 makes getInputStream throw, and the failure report then
                // carries 404 and the headers.
                status = connection.getResponseCode();
                headers = connection.getHeaderFields();

                byte[] responseBody = null;
                InputStream inputStream = null;
                try {
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    inputStream = connection.getInputStream();
                    byte[] buffer = new byte[1024];
                    // Copies the response in 1024-byte chunks until read returns -1 at end of
                    // stream.
                    while (true) {
                        int bytesRead = inputStream.read(buffer);
                        if (bytesRead <= 0) {
                            break;
                        }
                        byteArrayOutputStream.write(buffer, 0, bytesRead);
                    }
                    responseBody = byteArrayOutputStream.toByteArray();
                } finally {
                    // The stream is closed even when reading fails; the IOException then moves on
                    // to the outer catch.
                    if (inputStream != null) {
                        inputStream.close();
                    }
                }

                // This is set before disconnecting and posting, so the finally block does not send
                // a second, failure report.
                reported = true;
                connection.disconnect();
                postResult(status, null, responseBody, headers);
                return;
            } else {
                // A non-HTTP connection, such as a file URL, leads to the same failure report with
                // status 0.
                throw new IOException("Failed to obtain HTTP connection");
            }
        } catch (IOException e) {
            exception = e;
        } finally {
            // Runs only on failure. Any other exception also reaches this point: it is reported
            // with a null exception argument and still propagates afterward.
            if (!reported) {
                if (connection != null) {
                    connection.disconnect();
                }
                postResult(status, exception, null, headers);
            }
        }
    }
}
