package spinners;

import android.graphics.Canvas;

import spinnerbase.SpinnerDrawable;

/**
 * Two dots at opposite ends of a turning axis, growing and shrinking in turn.
 */
public class ChasingDotsSpinner extends SpinnerDrawable {
    public ChasingDotsSpinner() {
        super(2000);
    }

    @Override
    protected void drawFrame(Canvas canvas, float left, float top, float size, float progress) {
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float dot = size * 0.3f;
        setOpacity(1f);
        canvas.save();
        canvas.rotate(360f * progress, cx, cy);
        canvas.drawCircle(cx, top + dot, dot * pulse(progress), paint);
        canvas.drawCircle(cx, top + size - dot, dot * pulse(phase(progress, 0.5f)), paint);
        canvas.restore();
    }
}
