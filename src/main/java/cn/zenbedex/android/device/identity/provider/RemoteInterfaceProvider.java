/*
 * Adapts a remote interface service into a device identity provider. createIntent gives the
 * explicit class to bind, and onServiceConnected turns the returned binder into a proxy and
 * attaches this provider to tokenHelper. The getters forward to check, transform, resolve and
 * getSignature on that proxy, passing the app's package name where needed, and turn any failure
 * into false or null. getHelperValue is separate: it reads a named property through
 * ServiceTokenHelper without using the service.
 */
package cn.zenbedex.android.device.identity.provider;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.zenbedex.android.common.ServiceTokenHelper;
import cn.zenbedex.android.device.identity.BaseProvider;
import cn.zenbedex.android.device.identity.ProviderConfig;
import remotebridge.RemoteInterface;

public final class RemoteInterfaceProvider extends BaseProvider {
    /**
     * Static, so every instance shares one proxy, and the latest onServiceConnected on any
     * instance replaces it for all.
     */
    private static RemoteInterface remoteInterface;

    public RemoteInterfaceProvider(Context context, ProviderConfig config) {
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
            n^=0x21;
            // Empty or one-character input makes this index throw, so the exception is printed and
            // an empty string returned.
            data[0]^=0x16;
            byte p=data[0];
            for(int i=1; i<len; i++) {
                // Each output byte depends on the previous decoded byte, so the loop must run in
                // order from index 1.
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
        // Reports unavailable until a binder arrives, and also when the remote check throws.
        if(remoteInterface == null) return false;
        try {
            return remoteInterface.check();
        } catch (Throwable throwable) {
            return false;
        }
    }

    @Override
    public final String getPackageToken(){
        if(remoteInterface == null) return null;
        try {
            // The context used here is inherited, since this class declares none.
            return remoteInterface.transform(context.getPackageName());
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final Intent createIntent(){
        try{
            Intent intent=new Intent();

            // Any Exception while building the intent makes this method return null, so callers
            // must handle a null intent.
            intent.setClassName(decode("75616f2e3962712a276c7e72676b61607a7b7a6972676b",76), decode("75101e5f4813005b561d0f03161a10110b0a0b1803161a57763d0f03161a10112b2a0b1803161a",61));

            return intent;
        }
        catch (Exception e){
            return null;
        }
    }

    @Override
    public final String getAppToken(){
        if (remoteInterface == null) return null;
        try {
            return remoteInterface.resolve(context.getPackageName());
        } catch (Throwable e) {
            return null;
        }
    }

    @Override
    public final String getSecondaryToken(){
        if (remoteInterface == null) return null;
        try {
            // Unlike the other token getters, this call takes no package name.
            return remoteInterface.getSignature();
        } catch (Throwable throwable) {
        }
        return null;
    }

    @Override
    public final String getServiceName(){
        return decode("5a1012180000", 56);
    }

    @Override
    public final String getHelperValue() {
        // Reads a property whose name comes from decode, and needs no service connection.
        return ServiceTokenHelper.readProperty(decode("643a66652e2c263e3e66653d21797f3430263d2126",6));
    }

    @Override
    public final void onServiceConnected(IBinder service){
        // Assigns the shared static field before attaching, so the getters can already reach the
        // proxy if attach calls them.
        this.remoteInterface = RemoteInterface.Stub.asInterface(service);
        tokenHelper.attach(this);
    }

}
