/*
 * Maps an animation fraction to a value by linear interpolation between evenly spaced samples in
 * table, and clamps inputs at or past 0 and 1 to 0 and 1.
 */
package app.interpolation;

import android.view.animation.Interpolator;

public abstract class LookupTableInterpolator implements Interpolator {

    public final float[] table;
    public final float step;

    public LookupTableInterpolator(float[] values) {
        this.table = values;
        this.step = 1 / ((float) (values.length - 1));
    }

    @Override
    public float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        } else if (input <= 0f) {
            return 0f;
        }
        // Capping at length minus 2 keeps position+1 in range; for five entries and input 0.6,
        // position 2, step 0.25, weight 0.4.
        int position = Math.min((int) (input * (table.length - 1)), table.length - 2);
        float quantized = position * step;
        float diff = input - quantized;
        float weight = diff / step;
        return table[position] + weight * (table[position + 1] - table[position]);
    }

}
