/*
 * Its single method means a lambda or anonymous class can supply each reading.
 */
package cn.zenbedex.android.collect.device.common;

/**
 * A deferred reading: the device is read only when get() runs, and whatever it throws reaches the
 * caller.
 */
public interface InfoProvider {

    Object get() throws Throwable;
}
