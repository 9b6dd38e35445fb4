/*
 * Reads one identifier from a bound remote service and a combined value from a system property.
 * After onServiceConnected wraps the binder in an IdProvider proxy and notifies the callback,
 * getIdC forwards to the proxy. isSupported calls getIdC itself, so "supported" means the remote
 * currently returns a non-empty id. getIdA and getIdB are always null, and getCombinedId does not
 * depend on the connection.
 */
package cn.zenbedex.android.ShellHandles.deviceid.supplier;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import cn.zenbedex.android.ShellHandles.deviceid.BindingIdSupplier;
import cn.zenbedex.android.ShellHandles.deviceid.IdSupplierCallback;
import cn.zenbedex.android.common.ServiceTokenHelper;

/**
 * 通过绑定服务读取标识
 */
public final class ServiceIdSupplier extends BindingIdSupplier {
    /**
     * Null until the service connects; while it is null, getIdC gives null and isSupported gives
     * false.
     */
    private RemoteIdService.IdProvider service;

    static {
        decode("6d60797b746d",44);
    }

    public ServiceIdSupplier(Context context, IdSupplierCallback callback) {
        super(context, callback);
    }

    // 解码十六进制编码并异或处理的字符串
    private static String decode(String hexString, int key) {
        try {
            byte[] byteData = new byte[(hexString.length() / 2)];
            char[] charArray = hexString.toCharArray();
            for (int i = 0; i < byteData.length; i++) {
                byteData[i] = (byte) ("0123456789abcdef".indexOf(charArray[i << 1]) << 4 | "0123456789abcdef".indexOf(charArray[(i << 1) + 1]));
            }
            byte b1 = (byte) (((byte) key) ^ 82);
            byte b2 = (byte) (((byte) 58) ^ byteData[0]);
            byteData[0] = b2;
            byte b3 = b2;
            for (int i2 = 1; i2 < byteData.length; i2++) {
                b3 = (byte) (((byte) b1) ^ (b3 ^ byteData[i2]));
                byteData[i2] = b3;
            }
            return new String(byteData, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public final boolean isSupported() {
        // Makes a remote call each time, so the answer changes if the service starts returning an
        // empty id or throws.
        return !TextUtils.isEmpty(getIdC());
    }

    @Override
    public final String getIdA() {
        return null;
    }

    @Override
    public final Intent createIntent() {
        Intent intent = new Intent(decode("595a54150d4c5d5b4c0b1749435d5c5745495c501d3749435d515b415a5a404152495c50",4));
        intent.setPackage(decode("5979773633686163677932336a6b78",39));
        return intent;
    }

    @Override
    public final String getIdB() {
        return null;
    }

    @Override
    public final String getIdC() {
        // A remote failure is treated like a missing connection: both end in null.
        try {
            RemoteIdService.IdProvider remote = this.service;
            if (remote != null) {
                return remote.getId();
            }
        } catch (Throwable th) {
        }
        return null;
    }

    @Override
    public final String getProviderName() {
        return decode("725a5351554b",21);
    }

    @Override
    public final String getCombinedId() {
        return ServiceTokenHelper.readProperty(decode("48164a471c170e034153181c0a110d0a4b40031317",89));
    }

    @Override
    public final void onServiceConnected(IBinder iBinder) {
        // Assigned before onReady, so the callback can query this supplier straight away.
        this.service = RemoteIdService.IdProvider.Stub.asInterface(iBinder);
        callback.onReady(this);
    }
}
