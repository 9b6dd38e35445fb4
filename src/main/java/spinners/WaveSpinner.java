/*
 * Draws each frame as five bars, each centred in a fifth of the square and stretched up and down
 * about the middle by pulse. Each bar's phase is offset 0.1 more than the previous bar's.
 */
package spinners;

import android.graphics.Canvas;

import spinnerbase.SpinnerDrawable;

/**
 * Five bars that stretch one after another, like a wave.
 */
public class WaveSpinner extends SpinnerDrawable {
    private static final int BARS = 5;

    public WaveSpinner() {
        super(1200);
    }

    @Override
    protected void drawFrame(Canvas canvas, float left, float top, float size, float progress) {
        float slot = size / BARS;
        float barWidth = slot * 0.6f;
        float cy = top + size / 2f;
        setOpacity(1f);
        for (int i = 0; i < BARS; i++) {
            // The half height is 40% of half the size plus 60% scaled by pulse, so a pulse of 1
            // makes the bar span the full size.
            float halfHeight = size / 2f * (0.4f + 0.6f * pulse(phase(progress, i * 0.1f)));
            // Bars take 60% of a slot with a 20% gap on either side. For example, size 100 gives a
            // slot of 20, a width of 12 and the first bar at left+4.
            float x = left + i * slot + (slot - barWidth) / 2f;
            canvas.drawRect(x, cy - halfHeight, x + barWidth, cy + halfHeight, paint);
        }
    }
}
