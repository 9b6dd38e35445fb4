package cn.zenbedex.android.collect.device;

import android.content.Context;

/**
 * Provider that calls DeviceHelper.loadNine with the Context captured at creation.
 */
final class ContextHandlerFour
        implements ProviderHost.Provider {
    private Context context;

    private ContextHandlerFour(final Context context) {
        this.context = context;
    }

    /**
     * Only way to build one; the context is stored as given, without a null check.
     */
    public static ContextHandlerFour create(final Context context) {
        return new ContextHandlerFour(context);
    }

    @Override
    public final Object provide() {
        return DeviceHelper.loadNine(context);
    }
}
