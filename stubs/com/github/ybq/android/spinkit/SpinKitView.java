// Stand-in for Android-SpinKit's SpinKitView (com.github.ybq:Android-SpinKit, not served): an indeterminate
// ProgressBar spinner whose colour is set with setColor, the one member the app calls.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {

    private int mColor;

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.progressBarStyle);
    }

    public SpinKitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    /** Tints the spinning drawable with the given colour value (not a resource id). */
    public void setColor(int color) {
        mColor = color;
        setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    public int getColor() {
        return mColor;
    }
}
