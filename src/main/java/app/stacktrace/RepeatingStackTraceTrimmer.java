/*
 * Collapses immediately repeated runs of the same frame sequence, keeping at most limit copies of
 * each. collapseRepeats scans once, remembering each frame's last index; when a frame reappears,
 * isRepeatingSequence checks whether the frames since then repeat right away, and if so the whole
 * block is either copied or skipped. trim returns the input array itself when nothing was removed.
 */
package app.stacktrace;

import java.util.HashMap;
import java.util.Map;

public class RepeatingStackTraceTrimmer implements StackTraceTrimmer {
    public final int limit;

    public RepeatingStackTraceTrimmer(int limit) {
        this.limit = limit;
    }

    @Override public StackTraceElement[] trim(StackTraceElement[] elements) {
        StackTraceElement[] trimmed = collapseRepeats(elements, limit);
        return trimmed.length < elements.length ? trimmed : elements;
    }

    public static StackTraceElement[] collapseRepeats(StackTraceElement[] elements, int limit) {
        final int length = elements.length;
        final Map<StackTraceElement, Integer> lastSeenIndices = new HashMap<>();
        final StackTraceElement[] collapsed = new StackTraceElement[length];
        int collapsedIndex = 0;
        // Counts copies of the current run including the first; with limit 2, A B A B A B C
        // becomes A B A B C.
        int currentSequenceLength = 1;

        for (int i = 0; i < length; i++) {
            final StackTraceElement current = elements[i];
            final Integer lastIndex = lastSeenIndices.get(current);
            lastSeenIndices.put(current, i);
            if (lastIndex == null || !isRepeatingSequence(elements, lastIndex, i)) {
                collapsed[collapsedIndex++] = elements[i];
                currentSequenceLength = 1;
            } else {
                int sequenceLength = i - lastIndex;
                if (currentSequenceLength < limit) {
                    System.arraycopy(elements, i, collapsed, collapsedIndex, sequenceLength);
                    collapsedIndex += sequenceLength;
                    currentSequenceLength++;
                }
                // Jumps past the repeated block; the loop's own increment supplies the final step.
                i += sequenceLength - 1;
            }
        }

        StackTraceElement[] trimmed = new StackTraceElement[collapsedIndex];
        System.arraycopy(collapsed, 0, trimmed, 0, collapsedIndex);
        return trimmed;
    }

    public static boolean isRepeatingSequence(StackTraceElement[] elements, int left, int right) {
        // The block starting at right must fit in the array and equal the block starting at left,
        // element by element.
        int sequenceLength = right - left;
        if (right + sequenceLength > elements.length) return false; // Sequence exceeds bounds.

        for (int i = 0; i < sequenceLength; i++) {
            if (!elements[left + i].equals(elements[right + i])) {
                return false;
            }
        }
        return true;
    }
}
