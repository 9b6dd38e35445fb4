package spinners;

import android.graphics.Canvas;
import android.graphics.Paint;

import spinnerbase.SpinnerDrawable;

/**
 * A ring that grows from nothing while it fades out.
 */
public class PulseRingSpinner extends SpinnerDrawable {
    public PulseRingSpinner() {
        super(1000);
    }

    @Override
    protected void drawFrame(Canvas canvas, float left, float top, float size, float progress) {
        float stroke = size * 0.08f;
        float radius = (size - stroke) / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        setOpacity(1f - progress);
        canvas.drawCircle(left + size / 2f, top + size / 2f, radius * progress, paint);
        paint.setStyle(Paint.Style.FILL);
    }
}
