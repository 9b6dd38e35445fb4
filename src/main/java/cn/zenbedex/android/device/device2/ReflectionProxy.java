/*
 * Callers call close once they are finished with the wrapper.
 */
package cn.zenbedex.android.device.device2;

/**
 * A wrapper around a class reached by reflection; close() lets the wrapped class release what it
 * holds.
 */
public interface ReflectionProxy {

    void close();
}
