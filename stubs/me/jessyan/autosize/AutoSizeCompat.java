// Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan:autosize, not served): rewrites the density of a
// Resources object so that the screen's width (or height) measures sizeInDp dp.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null || sizeInDp <= 0) {
            return;
        }
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        float targetDensity = screenSize * 1.0f / sizeInDp;
        // Text keeps the user's font scale: the scaled density moves in step with the density.
        float targetScaledDensity = targetDensity * (config.getInitScaledDensity() / config.getInitDensity());
        int targetDensityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
        DisplayMetrics metrics = resources.getDisplayMetrics();
        metrics.density = targetDensity;
        metrics.densityDpi = targetDensityDpi;
        metrics.scaledDensity = targetScaledDensity;
    }
}
