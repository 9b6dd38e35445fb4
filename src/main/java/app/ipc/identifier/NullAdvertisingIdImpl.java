package app.ipc.identifier;

public final class NullAdvertisingIdImpl implements AdvertisingIdImpl {

    public NullAdvertisingIdImpl() {
        // nop
    }
}
