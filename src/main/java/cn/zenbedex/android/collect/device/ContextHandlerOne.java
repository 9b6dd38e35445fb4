package cn.zenbedex.android.collect.device;

import android.content.Context;

/**
 * Provider that defers DeviceHelper.loadOne until provide() is called, using the Context given at
 * creation.
 */
final class ContextHandlerOne
        implements ProviderHost.Provider {
    private final Context context;

    private ContextHandlerOne(final Context context) {
        this.context = context;
    }

    /**
     * Only way to build one, because the constructor is private; the context is stored as passed,
     * without a null check.
     */
    public static ContextHandlerOne create(final Context context) {
        return new ContextHandlerOne(context);
    }

    @Override
    public final Object provide() {
        return DeviceHelper.loadOne(context);
    }
}
