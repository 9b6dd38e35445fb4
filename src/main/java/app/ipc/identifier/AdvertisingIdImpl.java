package app.ipc.identifier;

public interface AdvertisingIdImpl {

}
