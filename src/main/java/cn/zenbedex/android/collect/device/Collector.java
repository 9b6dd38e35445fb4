package cn.zenbedex.android.collect.device;

import cn.zenbedex.android.shell.inter.InvokeHandler;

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

    /**
     * A deferred collection step under the name the collector tasks use: an InvokeHandler whose
     * call() runs when invoke() does.
     */
    interface Task extends InvokeHandler {
        Object call() throws Throwable;

        @Override
        default Object invoke() throws Throwable {
            return call();
        }
    }
}
