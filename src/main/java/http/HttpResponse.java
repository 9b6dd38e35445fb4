/*
 * Holds the status code and body text produced by HttpRequest.execute; the body stays null when no
 * input stream was obtained.
 */
package http;

public class HttpResponse {
    public final int code;
    public final String body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public int getCode() {
        return code;
    }
}
