package cn.zenbedex.android.ShellHandles.supplier;

/**
 * Told when a supplier's ids can be read: its service answered, or it never will (the bind was
 * refused or failed).
 */
public interface SupplierCallback {

    void onResult(ServiceIdSupplier supplier);
}
