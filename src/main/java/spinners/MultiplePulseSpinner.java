package spinners;

import android.graphics.Canvas;

import spinnerbase.SpinnerDrawable;

/**
 * Three circles that grow and fade one after another.
 */
public class MultiplePulseSpinner extends SpinnerDrawable {
    public MultiplePulseSpinner() {
        super(1500);
    }

    @Override
    protected void drawFrame(Canvas canvas, float left, float top, float size, float progress) {
        float radius = size / 2f;
        for (int i = 0; i < 3; i++) {
            float p = phase(progress, i * 0.2f);
            setOpacity(1f - p);
            canvas.drawCircle(left + radius, top + radius, radius * p, paint);
        }
    }
}
