/*
 * Records a throwable's localized message, class name and trimmed stack, then snapshots its cause
 * chain recursively with the same trimmer, ending at a null parent.
 */
package app.stacktrace;

public class ThrowableSnapshot {
    public final String cause;
    public final String type;
    public final StackTraceElement[] elements;
    public final ThrowableSnapshot parent;

    public ThrowableSnapshot(Throwable source, StackTraceTrimmer trimmer) {
        this.cause = source.getLocalizedMessage();
        this.type = source.getClass().getName();
        this.elements = trimmer.trim(source.getStackTrace());
        Throwable cause = source.getCause();
        this.parent = cause != null ? new ThrowableSnapshot(cause, trimmer) : null;
    }
}
