package cn.zenbedex.android.collect.device;

/**
 * Provider for DeviceHelper.loadTwo, which needs no Context; anything loadTwo throws reaches the
 * caller of provide().
 */
final class PlainHandlerOne
        implements ProviderHost.Provider {
    public static PlainHandlerOne create() {
        return new PlainHandlerOne();
    }

    @Override
    public final Object provide() throws Throwable {
        return DeviceHelper.loadTwo();
    }

    private PlainHandlerOne() {
    }
}
