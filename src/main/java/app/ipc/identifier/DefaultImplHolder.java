package app.ipc.identifier;

import android.annotation.TargetApi;

public final class DefaultImplHolder {

    public static volatile AdvertisingIdImpl impl = new NullAdvertisingIdImpl();

    public static void setFlags(int flags) {
    }

    @TargetApi(28)
    public static void initialize() {
    }
}
