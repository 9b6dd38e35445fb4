package app.layout.state;

import androidx.constraintlayout.core.widgets.ConstraintWidget;

import java.util.HashMap;

/**
 * Hold data associated with a constraint widget. Its bounds, behaviors, modes and extra params.
 */
public class WidgetMeasure {

    public ConstraintWidget widget = null;
    public int horizontalMode = 0;
    public int verticalMode = 0;

    public int horizontalDimension = 0;
    public int verticalDimension = 0;

    public float left = Float.NaN;
    public float top = Float.NaN;
    public float right = Float.NaN;
    public float bottom = Float.NaN;
    public float baseline = Float.NaN;
    public float horizontalBias = Float.NaN;
    public float verticalBias = Float.NaN;
    public float dimensionRatio = Float.NaN;
    public float widthPercent = Float.NaN;
    public float heightPercent = Float.NaN;
    public float horizontalWeight = Float.NaN;
    public float verticalWeight = Float.NaN;

    public int flags = 0;

    public final HashMap<String, Object> extras = new HashMap<>();
    public String label = null;

    public WidgetMeasure(ConstraintWidget widget) {
        this.widget = widget;
    }

}
