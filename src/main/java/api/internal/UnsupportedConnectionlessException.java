package api.internal;

/**
 * Exception carrying one fixed message for calls a connectionless client cannot serve.
 */
public class UnsupportedConnectionlessException extends com.google.android.gms.common.api.qqMq_2 {
    public final String message;

    // The given text is ignored; the message is always the fixed one below.
    public UnsupportedConnectionlessException(String str) {
        this.message = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
    }
}
