/*
 * Maps a Style value to a newly constructed spinner drawable of the matching kind, covering
 * fifteen styles. Each call builds a fresh object with new, so callers never receive a shared
 * instance from this factory. Nothing else happens here: the drawable is returned exactly as its
 * constructor leaves it.
 */
package spinkit;

import spinners.ChasingDotsSpinner;
import spinners.CircleSpinner;
import spinners.CubeGridSpinner;
import spinners.DoubleBounceSpinner;
import spinners.FadingCircleSpinner;
import spinners.FoldingCubeSpinner;
import spinners.MultiplePulseRingSpinner;
import spinners.MultiplePulseSpinner;
import spinners.PulseRingSpinner;
import spinners.PulseSpinner;
import spinners.RotatingCircleSpinner;
import spinners.RotatingPlaneSpinner;
import spinners.ThreeBounceSpinner;
import spinners.WanderingCubesSpinner;
import spinners.WaveSpinner;

import com.github.ybq.android.spinkit.Style;

import spinnerbase.SpinnerDrawable;

public class SpinKitFactory
{
    public static SpinnerDrawable createDrawable(Style style)
    {
        // Stays null for any Style constant that has no case below, and the method then returns
        // null instead of throwing. Callers should check for null if the enum can gain values.
        SpinnerDrawable drawable = null;
        // Switching on a null style throws NullPointerException before any case runs, because Java
        // reads the enum's ordinal to pick a branch.
        switch (style) {
            case ROTATING_PLANE:
                drawable = new RotatingPlaneSpinner();
                break;
            case DOUBLE_BOUNCE:
                drawable = new DoubleBounceSpinner();
                break;
            case WAVE:
                drawable = new WaveSpinner();
                break;
            case WANDERING_CUBES:
                drawable = new WanderingCubesSpinner();
                break;
            case PULSE:
                drawable = new PulseSpinner();
                break;
            case CHASING_DOTS:
                drawable = new ChasingDotsSpinner();
                break;
            case THREE_BOUNCE:
                drawable = new ThreeBounceSpinner();
                break;
            case CIRCLE:
                drawable = new CircleSpinner();
                break;
            case CUBE_GRID:
                drawable = new CubeGridSpinner();
                break;
            case FADING_CIRCLE:
                drawable = new FadingCircleSpinner();
                break;
            case FOLDING_CUBE:
                drawable = new FoldingCubeSpinner();
                break;
            case ROTATING_CIRCLE:
                drawable = new RotatingCircleSpinner();
                break;
            case MULTIPLE_PULSE:
                drawable = new MultiplePulseSpinner();
                break;
            case PULSE_RING:
                drawable = new PulseRingSpinner();
                break;
            case MULTIPLE_PULSE_RING:
                drawable = new MultiplePulseRingSpinner();
                break;
        }

        // No color, bounds or callback is set here, so the caller must configure the drawable
        // before it is shown.
        return drawable;
    }
}
