package spinners;

import android.graphics.Canvas;
import android.graphics.Paint;

import spinnerbase.SpinnerDrawable;

/**
 * Three rings that grow and fade one after another.
 */
public class MultiplePulseRingSpinner extends SpinnerDrawable {
    public MultiplePulseRingSpinner() {
        super(1500);
    }

    @Override
    protected void drawFrame(Canvas canvas, float left, float top, float size, float progress) {
        float stroke = size * 0.05f;
        float radius = (size - stroke) / 2f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        for (int i = 0; i < 3; i++) {
            float p = phase(progress, i * 0.2f);
            setOpacity(1f - p);
            canvas.drawCircle(left + size / 2f, top + size / 2f, radius * p, paint);
        }
        paint.setStyle(Paint.Style.FILL);
    }
}
