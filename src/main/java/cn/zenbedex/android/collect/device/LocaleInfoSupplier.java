package cn.zenbedex.android.collect.device;

import android.content.Context;

/**
 * Deferred source for locale details. The Context is held until get() is called.
 */
final class LocaleInfoSupplier implements cn.zenbedex.android.collect.device.Collector.Source {

    private final Context context;

    private LocaleInfoSupplier(Context context) {
        this.context = context;
    }

    public static LocaleInfoSupplier create(Context context) {
        return new LocaleInfoSupplier(context);
    }

    @Override
    public final Object get() {
        // Each call re-reads, so a locale change shows on the next get().
        return DeviceHelper.collectLocaleInfo(this.context);
    }
}
