package spinnerbase;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Base of the SpinKit spinner drawables: an endless animation whose progress (0 to 1 over one cycle) each spinner
 * draws from, in the largest square that fits its bounds.
 */
public abstract class SpinnerDrawable extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator;
    private float progress;
    private int alpha = 255;

    protected SpinnerDrawable(long cycleMillis) {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(cycleMillis);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
    }

    /** Draws one frame at the given progress of the cycle in the square (left, top, size). */
    protected abstract void drawFrame(Canvas canvas, float left, float top, float size, float progress);

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float size = Math.min(bounds.width(), bounds.height());
        if (size <= 0) {
            return;
        }
        float left = bounds.left + (bounds.width() - size) / 2f;
        float top = bounds.top + (bounds.height() - size) / 2f;
        drawFrame(canvas, left, top, size, progress);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        progress = (Float) animation.getAnimatedValue();
        invalidateSelf();
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    /** Sets the paint's opacity to a share (0 to 1) of the drawable's alpha. */
    protected void setOpacity(float share) {
        paint.setAlpha(Math.round(alpha * Math.max(0f, Math.min(1f, share))));
    }

    /** The progress of an element that runs the same cycle later by delay (a share of the cycle). */
    protected static float phase(float progress, float delay) {
        float p = (progress - delay) % 1f;
        return p < 0 ? p + 1f : p;
    }

    /** Rises from 0 to 1 at the middle of the cycle and falls back to 0. */
    protected static float pulse(float progress) {
        return (float) (0.5 - 0.5 * Math.cos(2 * Math.PI * progress));
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
