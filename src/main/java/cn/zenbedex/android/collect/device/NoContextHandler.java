package cn.zenbedex.android.collect.device;

/**
 * Stateless provider for DeviceHelper.loadEight; only create() builds it, because the constructor
 * is private.
 */
final class NoContextHandler
        implements ProviderHost.Provider {
    public static NoContextHandler create() {
        return new NoContextHandler();
    }

    @Override
    public final Object provide() {
        return DeviceHelper.loadEight();
    }

    private NoContextHandler() {
    }
}
