/*
 * Draws a dashed guide overlay over its own bounds: an optional oval and optional yellow warning
 * lines. The setters store the new colour or oval flag and call postInvalidate, which can be
 * called from outside the UI thread. onDraw then reads the fields to redraw.
 */
package aai.v2liveness;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Custom view for rendering face guide overlays.
 */
class FaceGuideView extends View {
    /**
     * Built lazily from the width on the first draw and then kept, so a later size change does not
     * move the oval.
     */
    public RectF ovalRect;
    public int color;
    /**
     * Public with no setter, so a change is drawn only on the next invalidate.
     */
    public boolean showWarningLines = false;
    public boolean showOval = false;
    public final Paint paint = new Paint();
    public final DashPathEffect dashEffect;

    public FaceGuideView(Context context) {
        super(context);
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.color = Color.WHITE;
        this.paint.setColor(Color.WHITE);
        dashEffect = new DashPathEffect(new float[]{8, 8}, 0);
    }

    public void setColor(int color) {
        this.color = color;
        postInvalidate();
    }

    public void setShowOval(boolean showOval) {
        this.showOval = showOval;
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setColor(this.color);
        this.paint.setPathEffect(dashEffect);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // The stroke is 1% of the width, for example 6 px at width 600.
        this.paint.setStrokeWidth(width * 0.01F);
        if (ovalRect == null) {
            ovalRect = new RectF();
            // The oval box depends on width only: at width 600 it has top 100, bottom 500, left
            // about 157 and right about 443.
            ovalRect.top = width / 6.0F;
            ovalRect.left = width * 0.2616F;
            ovalRect.bottom = width - ovalRect.top;
            ovalRect.right = width - ovalRect.left;
        }
        if (this.showOval) {
            canvas.drawOval(ovalRect, this.paint);
        }
        // Two vertical lines at 25% and 75% of the width run from the top down to 5/6 of the
        // height and are joined along the bottom, forming a U; the yellow set here is replaced at
        // the next draw.
        if (this.showWarningLines) {
            this.paint.setColor(Color.YELLOW);
            float startX = 0.25F * width;
            float startY = height * 0.8333333F;
            canvas.drawLine(startX, 0, startX, startY, this.paint);

            float endX = 0.75F * width;
            canvas.drawLine(startX, startY, endX, getMeasuredHeight() * 0.8333333F, this.paint);
            canvas.drawLine(endX, 0, endX, startY, this.paint);
        }
        // Clears the dash so the shared paint is plain again after drawing.
        paint.setPathEffect(null);
    }
}
