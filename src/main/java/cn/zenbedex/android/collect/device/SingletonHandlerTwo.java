package cn.zenbedex.android.collect.device;

/**
 * getInstance returns one shared instance; anything DeviceHelper.loadSix throws reaches the
 * caller.
 */
final class SingletonHandlerTwo
        implements ProviderHost.Provider {
    private static SingletonHandlerTwo instance = new SingletonHandlerTwo();

    public static SingletonHandlerTwo getInstance() {
        return instance;
    }

    @Override
    public final Object provide() throws Throwable {
        return DeviceHelper.loadSix();
    }

    public SingletonHandlerTwo() {
    }
}
