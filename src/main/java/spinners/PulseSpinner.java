package spinners;

import android.graphics.Canvas;

import spinnerbase.SpinnerDrawable;

/**
 * A circle that grows from nothing while it fades out.
 */
public class PulseSpinner extends SpinnerDrawable {
    public PulseSpinner() {
        super(1000);
    }

    @Override
    protected void drawFrame(Canvas canvas, float left, float top, float size, float progress) {
        float radius = size / 2f;
        setOpacity(1f - progress);
        canvas.drawCircle(left + radius, top + radius, radius * progress, paint);
    }
}
