package app.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityRecord;

import androidx.annotation.NonNull;

/**
 * Static helpers for AccessibilityRecord objects.
 */
public class AccessibilityRecordCompat {

    public static void setSource(@NonNull AccessibilityRecord record, View view, int virtualDescendantId) {
        SourceRecordHelper.setSource(record, view, virtualDescendantId);
    }

    public static void setMaxScrollX(@NonNull AccessibilityRecord obj, int val) {
        ScrollRecordHelper.setMaxScrollX(obj, val);
    }

    public static void setMaxScrollY(@NonNull AccessibilityRecord obj, int val) {
        ScrollRecordHelper.setMaxScrollY(obj, val);
    }


    public static class ScrollRecordHelper {
        public static void setMaxScrollX(AccessibilityRecord record, int val) {
            record.setMaxScrollX(val);
        }

        public static int getMaxScrollX(AccessibilityRecord record) {
            return record.getMaxScrollX();
        }

        public static int getMaxScrollY(AccessibilityRecord record) {
            return record.getMaxScrollY();
        }

        public static void setMaxScrollY(AccessibilityRecord record, int val) {
            record.setMaxScrollY(val);
        }
    }

    public static class SourceRecordHelper {
        public static void setSource(AccessibilityRecord record, View view, int virtualDescendantId) {
            record.setSource(view, virtualDescendantId);
        }
    }
}
