/*
 * Static lookups that turn a theme attribute into a value. resolveAttribute gives the raw
 * TypedValue, and resolveRequiredColor builds on it to give a colour or fail. resolveViewColor
 * supplies a view's context and class name to resolveRequiredColor.
 */
package attributes;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * Theme attribute lookups used by theme.ThemeColors: resolves an attribute of the current theme to
 * its TypedValue or to a color.
 */
public final class ThemeAttrs {

    /**
     * Returns the attribute's value in the context's theme, following references, or null when the
     * theme does not set it.
     */
    @Nullable
    public static TypedValue resolveAttribute(@NonNull Context context, @AttrRes int attrResId) {
        TypedValue typedValue = new TypedValue();
        // Passing true follows references, so an attribute set to another attribute or to a
        // resource ends at the final value.
        if (context.getTheme().resolveAttribute(attrResId, typedValue, true)) {
            return typedValue;
        }
        return null;
    }

    /**
     * Returns the color the theme sets for the attribute; a value that names a color resource is
     * read from that resource. Throws IllegalArgumentException naming the label and the attribute
     * when the theme does not set it.
     */
    public static int resolveRequiredColor(@NonNull Context context, @AttrRes int attrResId, String label) {
        TypedValue typedValue = resolveAttribute(context, attrResId);
        if (typedValue == null) {
            throw new IllegalArgumentException(String.format(
                    "%1$s requires a value for the %2$s attribute to be set in your app theme.",
                    label, context.getResources().getResourceName(attrResId)));
        }
        // A nonzero resourceId means the value came from a resource such as @color/x and is read
        // through ContextCompat; an inline #RRGGBB literal has resourceId 0 and its colour is
        // already in data.
        if (typedValue.resourceId != 0) {
            return ContextCompat.getColor(context, typedValue.resourceId);
        }
        return typedValue.data;
    }

    /** Resolves the attribute against the view's context; the view's class name is the label. */
    public static int resolveViewColor(@NonNull View view, @AttrRes int attrResId) {
        // getCanonicalName is null for anonymous and local classes, and the error message then
        // shows null as the label.
        return resolveRequiredColor(view.getContext(), attrResId, view.getClass().getCanonicalName());
    }
}
