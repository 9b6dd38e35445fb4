/*
 * Reads identifiers from a remote service. createIntent supplies an intent naming an action and a
 * target package; once a binder arrives, onServiceConnected wraps it in a DeviceIdProvider proxy
 * and signals the callback. Until then every getter returns null and isSupported returns false;
 * afterwards each call forwards to the proxy and turns any Throwable into null or false. getIdB is
 * fixed at null.
 */
package cn.zenbedex.android.ShellHandles.deviceid.supplier;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.zenbedex.android.ShellHandles.deviceid.BindingIdSupplier;
import cn.zenbedex.android.ShellHandles.deviceid.IdSupplierCallback;

/**
 * 通过绑定服务读取标识
 */
public final class AidlIdSupplier extends BindingIdSupplier {
    /**
     * Null until onServiceConnected runs; each getter copies it into a local so one reference is
     * used for the whole call.
     */
    private RemoteDeviceIdService.DeviceIdProvider service;

    public AidlIdSupplier(Context context, IdSupplierCallback callback) {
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
            byte b1 = (byte) (((byte) key) ^ 85);
            byte b2 = (byte) (((byte) 3) ^ byteData[0]);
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
        RemoteDeviceIdService.DeviceIdProvider remote = this.service;
        if (remote == null) {
            return false;
        }
        try {
            return remote.isSupported();
        } catch (Throwable th) {
            return false;
        }
    }

    @Override
    public final String getIdA() {
        RemoteDeviceIdService.DeviceIdProvider remote = this.service;
        if (remote == null) {
            return null;
        }
        try {
            return remote.getIdA();
        } catch (Throwable th) {
            return null;
        }
    }

    @Override
    public final Intent createIntent() {
        Intent intent = new Intent(decode("6235302c273c3770672c2d3e25303c7175382d273c3b7a792428",111));
        intent.setPackage(decode("600d03424e0e0b171c070c4b4c101605141a1c",84));
        return intent;
    }

    @Override
    public final String getIdB() {
        return null;
    }

    @Override
    public final String getIdC() {
        RemoteDeviceIdService.DeviceIdProvider remote = this.service;
        if (remote == null) {
            return null;
        }
        try {
            return remote.getIdC();
        } catch (Throwable th) {
            return null;
        }
    }

    @Override
    public final String getProviderName() {
        return decode("45391a0d0505",88);
    }

    @Override
    public final void onServiceConnected(IBinder iBinder) {
        // The proxy is stored before onReady, so getters called from the callback already see it.
        this.service = RemoteDeviceIdService.DeviceIdProvider.Stub.asInterface(iBinder);
        callback.onReady(this);
    }
}
