package spinners;

import android.graphics.Canvas;

import spinnerbase.SpinnerDrawable;

/**
 * A square that flips over its horizontal axis, then over its vertical one.
 */
public class RotatingPlaneSpinner extends SpinnerDrawable {
    public RotatingPlaneSpinner() {
        super(1200);
    }

    @Override
    protected void drawFrame(Canvas canvas, float left, float top, float size, float progress) {
        float half = size * 0.4f;
        float flip = (float) Math.abs(Math.cos(2 * Math.PI * progress));
        float halfWidth = progress < 0.5f ? half : half * flip;
        float halfHeight = progress < 0.5f ? half * flip : half;
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        setOpacity(1f);
        canvas.drawRect(cx - halfWidth, cy - halfHeight, cx + halfWidth, cy + halfHeight, paint);
    }
}
