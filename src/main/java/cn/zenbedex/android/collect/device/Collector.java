package cn.zenbedex.android.collect.device;

/**
 * Holder of the collection's deferred readers.
 */
final class Collector {

    private Collector() {}

    /**
     * A deferred reading: the device is read only when get() runs.
     */
    interface Source {
        Object get() throws Throwable;
    }
}
