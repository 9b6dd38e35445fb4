/*
 * A Collector.Task whose call returns DeviceInfoUtil.getSingletonInfo; getInstance hands out one
 * shared instance.
 */
package cn.zenbedex.android.collect.device;

final class SingletonInfoTask implements Collector.Task {

    /**
     * Created eagerly when the class is initialized, so getInstance never returns null.
     */
    private static SingletonInfoTask INSTANCE = new SingletonInfoTask();

    public static SingletonInfoTask getInstance() {
        return INSTANCE;
    }

    @Override
    public final Object call() throws Throwable {
        return DeviceInfoUtil.getSingletonInfo();
    }

    public SingletonInfoTask() {}
}
