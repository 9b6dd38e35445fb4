package spinners;

import android.graphics.Canvas;

import spinnerbase.SpinnerDrawable;

/**
 * Two overlapping circles that grow and shrink in turn.
 */
public class DoubleBounceSpinner extends SpinnerDrawable {
    public DoubleBounceSpinner() {
        super(2000);
    }

    @Override
    protected void drawFrame(Canvas canvas, float left, float top, float size, float progress) {
        float radius = size / 2f;
        setOpacity(0.6f);
        for (int i = 0; i < 2; i++) {
            canvas.drawCircle(left + radius, top + radius, radius * pulse(phase(progress, i * 0.5f)), paint);
        }
    }
}
