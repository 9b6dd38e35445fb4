/*
 * Draws each frame as two squares moving clockwise round the inside of the drawing area, with
 * phases offset by 0.5 so they stay two edges apart. Each square's phase times four picks an edge
 * and a fraction along it, and that pair gives its position. Its size shrinks toward the middle of
 * an edge and returns to full at each corner.
 */
package spinners;

import android.graphics.Canvas;

import spinnerbase.SpinnerDrawable;

/**
 * Two small cubes that travel round the square's corners half a lap apart, shrinking on the sides.
 */
public class WanderingCubesSpinner extends SpinnerDrawable {
    public WanderingCubesSpinner() {
        super(1800);
    }

    @Override
    protected void drawFrame(Canvas canvas, float left, float top, float size, float progress) {
        float cube = size / 4f;
        // This is the range of a cube's centre: an x or y of 0 puts the cube flush with the left
        // or top edge, and 1 puts it flush with the right or bottom edge.
        float travel = size - cube;
        setOpacity(1f);
        for (int i = 0; i < 2; i++) {
            float p = phase(progress, i * 0.5f) * 4f;
            // The integer part picks the edge and the fraction is the position along it. For
            // example, p = 2.25 gives side 2 and along 0.25, so x = 0.75 on the bottom edge,
            // heading left. Any side above 2 falls to the left-edge case.
            int side = (int) p;
            float along = p - side;
            float x;
            float y;
            switch (side) {
                case 0:
                    x = along;
                    y = 0;
                    break;
                case 1:
                    x = 1;
                    y = along;
                    break;
                case 2:
                    x = 1 - along;
                    y = 1;
                    break;
                default:
                    x = 0;
                    y = 1 - along;
                    break;
            }
            // The cube is full size at a corner (along 0) and half size mid-edge, where sin(π·0.5)
            // = 1.
            float scaled = cube * (1f - 0.5f * (float) Math.sin(Math.PI * along));
            float cx = left + cube / 2f + x * travel;
            float cy = top + cube / 2f + y * travel;
            canvas.drawRect(cx - scaled / 2f, cy - scaled / 2f, cx + scaled / 2f, cy + scaled / 2f, paint);
        }
    }
}
