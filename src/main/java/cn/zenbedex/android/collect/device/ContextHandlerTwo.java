package cn.zenbedex.android.collect.device;

import android.content.Context;

/**
 * Provider for DeviceHelper.loadThree; anything it throws reaches the caller of provide().
 */
final class ContextHandlerTwo
        implements ProviderHost.Provider {
    private Context context;

    private ContextHandlerTwo(final Context context) {
        this.context = context;
    }

    /**
     * Only way to build one; the context is stored as given, so null reaches loadThree unchanged.
     */
    public static ContextHandlerTwo create(final Context context) {
        return new ContextHandlerTwo(context);
    }

    @Override
    public final Object provide() throws Throwable {
        return DeviceHelper.loadThree(context);
    }
}
