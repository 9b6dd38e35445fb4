/*
 * Static helpers that read colors from theme attributes, handing the lookup to ThemeAttrs, and
 * combine them with ColorUtils. blendViewColors chains these helpers: it resolves two colors from
 * a view, scales the overlay's alpha, and composites the overlay over the base.
 */
package theme;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;

import attributes.ThemeAttrs;
import androidx.core.graphics.ColorUtils;

public class ThemeColors
{
    public static int resolveAttr(@NonNull View view, int attrResId)
    {
        return ThemeAttrs.resolveViewColor(view, attrResId);
    }

    public static int resolveColorOrDefault(@NonNull Context context, int attrResId, int defValue)
    {
        TypedValue tv = ThemeAttrs.resolveAttribute(context, attrResId);
        if (tv != null) {
            // tv.data is returned without checking tv.type, so the attribute is expected to hold a
            // color integer directly.
            return tv.data;
        }
        return defValue;
    }

    public static int resolveNamedColor(Context context, int attrResId, String label)
    {
        return ThemeAttrs.resolveRequiredColor(context, attrResId, label);
    }

    public static int blendWithAlpha(int baseColor, int overlayColor, float alpha)
    {
        // The overlay keeps its own alpha times the factor: alpha 255 with 0.5 gives
        // Math.round(127.5) = 128.
        int newAlpha = Math.round(Color.alpha(overlayColor) * alpha);
        return applyOverlay(baseColor, ColorUtils.setAlphaComponent(overlayColor, newAlpha));
    }

    public static int blendViewColors(@NonNull View view, int baseColorAttrResId,
            int overlayColorAttrResId, float alpha)
    {
        return blendWithAlpha(
                resolveAttr(view, baseColorAttrResId),
                resolveAttr(view, overlayColorAttrResId),
                alpha
        );
    }

    public static int resolveViewColorOrDefault(@NonNull View view, int attrResId, int defValue)
    {
        return resolveColorOrDefault(view.getContext(), attrResId, defValue);
    }

    public static int applyOverlay(int base, int overlay)
    {
        // compositeColors takes the foreground first, so overlay is drawn over base.
        return ColorUtils.compositeColors(overlay, base);
    }
}
