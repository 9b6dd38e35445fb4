/*
 * Draws each frame as three dots centred in equal thirds of the square. Their radii are scaled by
 * pulse at phases offset by 0, 0.16 and 0.32, so the dots swell in turn.
 */
package spinners;

import android.graphics.Canvas;

import spinnerbase.SpinnerDrawable;

/**
 * Three dots in a row that swell one after another.
 */
public class ThreeBounceSpinner extends SpinnerDrawable {
    public ThreeBounceSpinner() {
        super(1400);
    }

    @Override
    protected void drawFrame(Canvas canvas, float left, float top, float size, float progress) {
        float slot = size / 3f;
        // The radius is 40% of a slot before pulse scales it. For example, size 90 gives slots of
        // 30, a radius of 12 and centres at left+15, 45 and 75.
        float radius = slot / 2f * 0.8f;
        float cy = top + size / 2f;
        setOpacity(1f);
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(left + slot * i + slot / 2f, cy, radius * pulse(phase(progress, i * 0.16f)), paint);
        }
    }
}
