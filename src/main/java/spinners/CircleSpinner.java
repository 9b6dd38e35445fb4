package spinners;

import android.graphics.Canvas;

import spinnerbase.SpinnerDrawable;

/**
 * Twelve dots round a circle that swell in turn, going round.
 */
public class CircleSpinner extends SpinnerDrawable {
    private static final int DOTS = 12;

    public CircleSpinner() {
        super(1200);
    }

    @Override
    protected void drawFrame(Canvas canvas, float left, float top, float size, float progress) {
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float radius = size * 0.08f;
        setOpacity(1f);
        for (int i = 0; i < DOTS; i++) {
            canvas.save();
            canvas.rotate(360f * i / DOTS, cx, cy);
            canvas.drawCircle(cx, top + radius, radius * pulse(phase(progress, (float) i / DOTS)), paint);
            canvas.restore();
        }
    }
}
