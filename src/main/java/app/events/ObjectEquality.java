/*
 * Null-safe equality: identical references, including two nulls, are equal, while a null against a
 * non-null is not.
 */
package app.events;

public final class ObjectEquality {
    public static boolean areEqual(Object obj, Object obj2) {
        if (obj == obj2) {
            return true;
        }
        if (obj != null) {
            return obj.equals(obj2);
        }
        return false;
    }
}
