package app.accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

/**
 * A clickable span that performs an accessibility action on its node.
 */

public final class AccessibilityClickSpan extends ClickableSpan {

    /**
     * The clickable span id passed along with the action.
     */
    public final int spanId;
    public final AccessibilityNodeInfoCompat node;
    /**
     * The action id that should be performed on the node.
     */
    public final int actionId;

    public AccessibilityClickSpan(int spanId, @NonNull AccessibilityNodeInfoCompat node,
                                  int actionId) {
        this.spanId = spanId;
        this.node = node;
        this.actionId = actionId;
    }


    @Override
    public void onClick(@NonNull View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", spanId);
        node.performAction(actionId, bundle);
    }

}
