package cn.zenbedex.android.ShellHandles.deviceid;

import android.content.Context;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Base of the vendor device-id suppliers: up to three ids (A, B, C) from one vendor source.
 * start() sets the source up and the callback hears when the ids can be read.
 */
public abstract class BaseIdSupplier {

    protected final Context context;

    protected final IdSupplierCallback callback;

    public BaseIdSupplier(Context context, IdSupplierCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public abstract boolean isSupported();

    public abstract String getIdA();

    public abstract String getIdB();

    public abstract String getIdC();

    public abstract String getProviderName();

    /**
     * The ids the source joins into one; null for a supplier whose source has none.
     */
    public String getCombinedId() {
        return null;
    }

    public abstract void start(ScheduledThreadPoolExecutor executor);
}
