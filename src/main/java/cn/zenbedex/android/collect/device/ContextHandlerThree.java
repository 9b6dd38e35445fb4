package cn.zenbedex.android.collect.device;

import android.content.Context;

/**
 * Provider that calls DeviceHelper.loadFour with the Context captured at creation.
 */
final class ContextHandlerThree
        implements ProviderHost.Provider {
    private Context context;

    private ContextHandlerThree(final Context context) {
        this.context = context;
    }

    /**
     * Only way to build one; the context is kept as passed, without a null check.
     */
    public static ContextHandlerThree create(final Context context) {
        return new ContextHandlerThree(context);
    }

    @Override
    public final Object provide() {
        return DeviceHelper.loadFour(context);
    }
}
