package spinners;

import android.graphics.Canvas;

import spinnerbase.SpinnerDrawable;

/**
 * A cube of four quarters that fold in one after another, going round, and fold out again.
 */
public class FoldingCubeSpinner extends SpinnerDrawable {
    public FoldingCubeSpinner() {
        super(2400);
    }

    @Override
    protected void drawFrame(Canvas canvas, float left, float top, float size, float progress) {
        float half = size / 2f;
        float inset = size * 0.15f;
        float cx = left + half;
        float cy = top + half;
        for (int i = 0; i < 4; i++) {
            float shown = pulse(phase(progress, i * 0.1f));
            setOpacity(shown);
            canvas.save();
            canvas.rotate(90f * i, cx, cy);
            float quarter = (half - inset) * shown;
            canvas.drawRect(cx - quarter, cy - quarter, cx, cy, paint);
            canvas.restore();
        }
    }
}
