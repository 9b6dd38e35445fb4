package spinners;

import android.graphics.Canvas;
import android.graphics.RectF;

import spinnerbase.SpinnerDrawable;

/**
 * A disc that flips over its vertical axis, then over its horizontal one.
 */
public class RotatingCircleSpinner extends SpinnerDrawable {
    private final RectF oval = new RectF();

    public RotatingCircleSpinner() {
        super(1200);
    }

    @Override
    protected void drawFrame(Canvas canvas, float left, float top, float size, float progress) {
        float radius = size / 2f;
        float flip = (float) Math.abs(Math.cos(2 * Math.PI * progress));
        float rx = progress < 0.5f ? radius * flip : radius;
        float ry = progress < 0.5f ? radius : radius * flip;
        float cx = left + radius;
        float cy = top + radius;
        oval.set(cx - rx, cy - ry, cx + rx, cy + ry);
        setOpacity(1f);
        canvas.drawOval(oval, paint);
    }
}
