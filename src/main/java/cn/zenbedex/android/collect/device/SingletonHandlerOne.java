package cn.zenbedex.android.collect.device;

/**
 * getInstance returns one shared instance, but the public constructor still allows others.
 */
final class SingletonHandlerOne
        implements ProviderHost.Provider {
    private static SingletonHandlerOne instance = new SingletonHandlerOne();

    public static SingletonHandlerOne getInstance() {
        return instance;
    }

    @Override
    public final Object provide() {
        return DeviceHelper.loadFive();
    }

    public SingletonHandlerOne() {
    }
}
