/*
 * Static helpers that read a Bundle entry with a type check and store a value under the fixed key
 * "value".
 */
package app.events;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class BundleValues {
    /**
     * Returns obj when the key is missing or maps to null. A present value must be an instance of
     * cls, and subclasses pass; otherwise it throws, naming both types.
     */
    public static Object getTyped(@NonNull Bundle bundle, String str, Class cls, Object obj) {
        Object obj2 = bundle.get(str);
        if (obj2 == null) {
            return obj;
        }
        if (cls.isAssignableFrom(obj2.getClass())) {
            return obj2;
        }
        throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]", str, cls.getCanonicalName(), obj2.getClass().getCanonicalName()));
    }

    /**
     * Doubles and Longs keep their numeric type; anything else, such as an Integer 5, is stored as
     * the string "5".
     */
    public static void putValue(@NonNull Bundle bundle, @NonNull Object obj) {
        if (obj instanceof Double) {
            bundle.putDouble("value", ((Double) obj).doubleValue());
        } else if (obj instanceof Long) {
            bundle.putLong("value", ((Long) obj).longValue());
        } else {
            bundle.putString("value", obj.toString());
        }
    }
}
