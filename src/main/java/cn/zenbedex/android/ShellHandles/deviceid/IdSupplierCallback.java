package cn.zenbedex.android.ShellHandles.deviceid;

/**
 * Told when a supplier can be read: its source answered, or it never will (the bind was refused).
 */
public interface IdSupplierCallback {

    void onReady(BaseIdSupplier supplier);
}
