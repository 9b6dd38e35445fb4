/*
 * Shortens an array of stack frames; implementations are combined by CompositeStackTraceTrimmer.
 */
package app.stacktrace;

public interface StackTraceTrimmer {
    StackTraceElement[] trim(StackTraceElement[] elements);
}
