/*
 * Thread-local flag whose value in each thread starts as Boolean.FALSE until that thread sets it.
 */
package api.internal;

public final class BooleanThreadLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
