package cn.zenbedex.android.collect.device;

/**
 * getInstance returns one shared instance; provide() calls DeviceHelper.loadSeven again on every
 * call.
 */
final class SingletonHandlerThree
        implements ProviderHost.Provider {
    private static SingletonHandlerThree instance = new SingletonHandlerThree();

    public static SingletonHandlerThree getInstance() {
        return instance;
    }

    @Override
    public final Object provide() {
        return DeviceHelper.loadSeven();
    }

    public SingletonHandlerThree() {
    }
}
