package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;

/**
 * 点击内容区域以外时，把 touch 事件转交给 dialog 处理。
 */
public class OutsideTouchListener implements View.OnTouchListener {

    @NonNull
    public final Dialog dialog;
    public final int contentLeft;
    public final int contentTop;

    /**
     * The scaled distance in pixels that is used to be tolerant on "outside" touch events (such
     * as clicking down on a button and then sliding off of the button).
     */
    public final int touchSlop;

    /**
     * Only the rect's left and top are kept; they shift the content view's bounds into the touched
     * view's coordinates.
     */
    public OutsideTouchListener(@NonNull Dialog dialog, @NonNull Rect dialogRoundRect) {
        this.dialog = dialog;
        contentLeft = dialogRoundRect.left;
        contentTop = dialogRoundRect.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(@NonNull View v, @NonNull MotionEvent event) {
        // getting the content region.
        View contentView = v.findViewById(android.R.id.content);
        int minX = contentLeft + contentView.getLeft();
        final int maxX = minX + contentView.getWidth();
        int minY = contentTop + contentView.getTop();
        final int maxY = minY + contentView.getHeight();
        RectF contentRegion = new RectF(minX, minY, maxX, maxY);

        // Touches inside the content return false so the content view still gets them; only
        // outside touches reach the dialog.
        if (contentRegion.contains(event.getX(), event.getY())) {
            return false;
        }
        // A copy is changed, not the incoming event, so other listeners still see the event as it
        // came in.
        MotionEvent dialogEvent = MotionEvent.obtain(event);

        if (event.getAction() == MotionEvent.ACTION_UP) {
            dialogEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below Android P the copy becomes a DOWN placed one pixel past the slop, up and left; any
        // earlier ACTION_OUTSIDE is overwritten.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
            // Slop check to make sure that the ACTION_OUTSIDE event isn't within
            // the window but just far enough outside to register a slide.
            dialogEvent.setAction(MotionEvent.ACTION_DOWN);
            // With a slop of 8 px the point is (-9, -9), so the dialog sees it as outside its
            // window.
            dialogEvent.setLocation(-touchSlop - 1, -touchSlop  - 1);
        }
        // Called for accessibility, since the touch listener stands in for a click.
        v.performClick();
        return dialog.onTouchEvent(dialogEvent);
    }
}
