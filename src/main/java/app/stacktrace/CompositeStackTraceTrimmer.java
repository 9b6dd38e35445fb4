/*
 * Shortens a stack trace to at most maxLength elements: it tries the given trimmers in order and,
 * if none gets the trace short enough, cuts the middle with a head-and-tail trimmer.
 */
package app.stacktrace;

public class CompositeStackTraceTrimmer implements StackTraceTrimmer {
    public final int maxLength;
    public final StackTraceTrimmer[] trimmers;
    public final HeadTailStackTraceTrimmer tailTrimmer;

    public CompositeStackTraceTrimmer(int limit, StackTraceTrimmer... trimmers) {
        this.maxLength = limit;
        this.trimmers = trimmers;
        this.tailTrimmer = new HeadTailStackTraceTrimmer(maxLength);
    }

    @Override public StackTraceElement[] trim(StackTraceElement[] elements) {
        if (elements.length <= maxLength) {
            return elements;
        }

        StackTraceElement[] trimmed = elements;
        for (StackTraceTrimmer trimmer : trimmers) {
            if (trimmed.length <= maxLength) {
                break;
            }
            // Each trimmer gets the original elements, not the previous result; the loop stops at
            // the first result within maxLength, otherwise the last one is kept.
            trimmed = trimmer.trim(elements);
        }
        if (trimmed.length > maxLength) {
            trimmed = tailTrimmer.trim(trimmed);
        }
        return trimmed;
    }
}
