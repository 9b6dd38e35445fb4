/*
 * Wraps a bound remote signature service as one device identity provider. createIntent names the
 * component to bind, and getServiceName supplies a label. When binding delivers a binder,
 * onServiceConnected stores the proxy and attaches the provider to tokenHelper. Each token getter
 * then passes this app's package name to a different remote call, and isAvailable succeeds only
 * when the secondary token is non-empty.
 */
package cn.zenbedex.android.device.identity.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import cn.zenbedex.android.device.identity.BaseProvider;
import cn.zenbedex.android.device.identity.ProviderConfig;
import remotelookup.SignatureInterface;

public final class ComponentProvider extends BaseProvider {
    /**
     * Null until onServiceConnected runs, and every getter returns null while it is unset.
     */
    private SignatureInterface signatureInterface;

    /**
     * Kept in its own field so the getters can check it for null before reading the package name.
     */
    private Context context;

    public ComponentProvider(Context context, ProviderConfig config) {
        super(context, config);
        this.context = context;
    }

    // Hex-decodes the input and undoes a chained XOR keyed by n.
    private static String decode(String str, int n){
        try {
            int len = str.length() / 2;
            char[] arr = str.toCharArray();
            byte[] data=new byte[len];
            String map="0123456789abcdef";
            for(int i=0; i<len; i++) {
                // Only lowercase hex digits are looked up. Characters 2i and 2i+1 give the high
                // and low nibble of byte i, and an odd trailing character is dropped by the
                // integer division.
                data[i]=(byte) ((map.indexOf(arr[i<<1])<<4) | map.indexOf(arr[(i<<1)+1]));
            }
            n^=0x67;
            // A string shorter than two characters gives a zero-length array, so this line throws.
            // The catch prints the exception and the method returns an empty string.
            data[0]^=0x2b;
            byte p=data[0];
            // Each byte is XORed with the previous decoded byte and the adjusted key, so decoding
            // must run left to right, and one wrong input byte changes every byte after it.
            for(int i=1; i<len; i++) {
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
        // Uses the remote resolve call as the probe, so a missing connection, a null context, a
        // remote exception or an empty string all report unavailable.
        return !TextUtils.isEmpty(getSecondaryToken());
    }

    @Override
    public final String getPackageToken(){
        if (signatureInterface != null && context != null) {
            try {
                // Any Throwable from the remote call is swallowed, so callers get the same null as
                // when the provider is not connected.
                return signatureInterface.query(context.getPackageName());
            } catch (Throwable throwable) {
            }
        }
        return null;
    }

    @Override
    public final Intent createIntent(){
        Intent intent = new Intent();
        // Both names are decoded on every call, and a failed decode would set an empty name rather
        // than throw.
        intent.setComponent(new ComponentName(decode("48545a1b1554585b44495d1212594b47525e54554f5e5d5847455e",63), decode("48656b2a2465696a75786c2323687a76636f65647e6f6c6976746f3303487a76636f45445e5f7e6d76636f",14)));
        return intent;
    }

    @Override
    public final String getAppToken(){
        if (signatureInterface != null && context != null) {
            try {
                return signatureInterface.lookup(context.getPackageName());
            } catch (Throwable throwable) {
            }
        }
        return null;
    }

    @Override
    public final String getSecondaryToken(){
        if (signatureInterface != null && context != null) {
            try {
                return signatureInterface.resolve(context.getPackageName());
            } catch (Throwable throwable) {
            }
        }
        return null;
    }

    @Override
    public final String getServiceName(){
        return decode("684f63607f7266", 4);
    }

    @Override
    public final void onServiceConnected(IBinder service){
        // The proxy is stored before attach, so the getters already work if attach calls back into
        // this provider.
        this.signatureInterface = SignatureInterface.Stub.asInterface(service);
        tokenHelper.attach(this);
    }

}
