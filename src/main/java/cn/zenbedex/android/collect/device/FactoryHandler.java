package cn.zenbedex.android.collect.device;

/**
 * Stateless provider for DeviceHelper.loadTen; create() builds a new instance on every call.
 */
final class FactoryHandler
        implements ProviderHost.Provider {
    public static FactoryHandler create() {
        return new FactoryHandler();
    }

    @Override
    public final Object provide() {
        return DeviceHelper.loadTen();
    }

    private FactoryHandler() {
    }
}
