/*
 * Connects to a remote string service and exposes its answers as device identity tokens.
 * createIntent names the class to bind, and onServiceConnected wraps the binder and attaches this
 * provider to tokenHelper. transform and resolve receive the app's package name while status takes
 * no argument, and each failure is logged with a decoded message before null is returned.
 * Availability here means only that a binder has arrived.
 */
package cn.zenbedex.android.device.identity.provider;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.zenbedex.android.device.identity.BaseProvider;
import cn.zenbedex.android.device.identity.ProviderConfig;
import remote.RemoteStringService;

public final class RemoteStringProvider extends BaseProvider {
    /**
     * Null until onServiceConnected, and the getters return null without logging while it is
     * unset.
     */
    private RemoteStringService service;

    public RemoteStringProvider(Context context, ProviderConfig config) {
        super(context, config);
    }

    // Hex-decodes the input and undoes a chained XOR keyed by n.
    private static String decode(String str, int n){
        try {
            int len = str.length() / 2;
            char[] arr = str.toCharArray();
            byte[] data=new byte[len];
            String map="0123456789abcdef";
            for(int i=0; i<len; i++) {
                data[i]=(byte) ((map.indexOf(arr[i<<1])<<4) | map.indexOf(arr[(i<<1)+1]));
            }
            n^=0x6f;
            // With fewer than two input characters the array is empty and this line throws, so the
            // catch prints it and an empty string is returned.
            data[0]^=0x04;
            byte p=data[0];
            for(int i=1; i<len; i++) {
                // Decoding chains through the previous decoded byte, so the order of the loop
                // matters.
                data[i] = (byte) ((p^n) ^ data[i]);
                p=data[i];
            }
            return new String(data, "UTF-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public final boolean isAvailable(){
        // Does not call the service, so it can report true even when later token calls fail.
        return service != null;
    }

    @Override
    public final String getPackageToken(){
        if (service != null) {
            String packageName = context.getPackageName();
            try {
                return service.transform(packageName);
            } catch (Throwable throwable) {
                // Only a fixed decoded message is logged, not the thrown error, and the method
                // then falls through to null.
                log(decode("42705f525e5613034c181055460301405f5a1311434a551a04414053485d51",56));
            }
        }
        return null;
    }

    @Override
    public final Intent createIntent() {
        Intent intent = new Intent();
        // Class and package names are decoded on each call, and an empty result from a failed
        // decode would be set as is.
        intent.setClassName(decode("67545a1b054a54465e4351111757524e455e551212594b47525e54554f4e4f5c47525e",55), decode("67676928367967756d7062222464617d766d6621216a7874616d67667c7d7c6f74616d20014a7874616d47465c5d7c6f74616d",4));
        return intent;
    }

    @Override
    public final String getAppToken(){
        if (service != null){
            String packageName = context.getPackageName();
            try {
                return service.resolve(packageName);
            } catch (Throwable throwable) {
                log(decode("42446b666a622737782c2461723722636b6e2725777e612e307574677c6965",12));
            }
        }
        return null;
    }

    @Override
    public final String getSecondaryToken(){
        if (service != null) {
            try {
                return service.status();
            } catch (Throwable throwable) {
                log(decode("426d424f434b0e1e51050d485b1e054442470e0c5e574807195c5d4e55404c",37));
            }
        }
        return null;
    }

    @Override
    public final String getServiceName(){
        return decode("576c7260786577", 17);
    }

    @Override
    public final void onServiceConnected(IBinder service){
        // The parameter hides the field, so the this. prefix is required; without it only the
        // parameter would change and every getter would keep returning null.
        this.service = RemoteStringService.Stub.asInterface(service);
        tokenHelper.attach(this);
    }

}
