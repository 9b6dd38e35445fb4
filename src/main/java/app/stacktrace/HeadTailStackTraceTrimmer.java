/*
 * Keeps the first and last elements of an over-long stack trace, dropping the middle so exactly
 * maxLength remain.
 */
package app.stacktrace;

public class HeadTailStackTraceTrimmer implements StackTraceTrimmer {
    public final int maxLength;

    public HeadTailStackTraceTrimmer(int limit) {
        maxLength = limit;
    }

    @Override public StackTraceElement[] trim(StackTraceElement[] elements) {
        if (elements.length <= maxLength) {
            return elements;
        }

        // Odd limits favour the head: maxLength 7 keeps elements 0 to 3 and the last 3.
        int tailCount = maxLength / 2;
        int headCount = maxLength - tailCount;
        StackTraceElement[] trimmed = new StackTraceElement[maxLength];
        System.arraycopy(elements, 0, trimmed, 0, headCount);
        System.arraycopy(elements, elements.length - tailCount, trimmed, headCount, tailCount);
        return trimmed;
    }
}
