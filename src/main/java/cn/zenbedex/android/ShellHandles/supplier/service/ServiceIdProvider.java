/*
 * Once bound, the service stub is kept in a static field, and each identifier query sends it the
 * app's package name, a hex digest of the first signing certificate and a decoded key. The name
 * and digest are computed on the first query and cached statically, so all instances share them. A
 * query returns null while no service is bound, when the call fails, or when it yields an empty
 * string. Support means the VAID query returns a value. The serial comes from a property lookup,
 * and UDID is a fixed decoded string.
 */
package cn.zenbedex.android.ShellHandles.supplier.service;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;
import android.text.TextUtils;

import cn.zenbedex.android.device.reflect.PackageInfoLoader;

import java.security.MessageDigest;

/**
 * @brief 通过绑定远程服务查询设备标识的客户端
 */
public final class ServiceIdProvider extends cn.zenbedex.android.ShellHandles.supplier.BaseServiceBinder
{
    /**
     * Starts empty so that the first query fills it from the context; getPackageName returns ""
     * before then.
     */
    private static String packageName = "";
    private static String signatureHash;

    /**
     * Shared by all instances and set in onServiceBound; it is never cleared in this class, so a
     * later instance still sees an earlier binding.
     */
    private static IdService service;

    public ServiceIdProvider(Context context, cn.zenbedex.android.ShellHandles.supplier.SupplierCallback loader)
    {
        super(context, loader);
    }

    @Override
    public final Intent createIntent()
    {
        Intent intent = new Intent();
        // The intent names an explicit component and an action, both decoded at call time.
        intent.setComponent(new ComponentName(decode("312826676229382931357a653b312f2329", 0xa),
                decode("310d0342470c1d0c14105f401e140a060c4b662c000a1b1c0e1e2b3716051e0b07", 0x2f)));
        intent.setAction(decode("3341545e4542030e4f4100054e5f4e56521d025c5648444e09225c564852554e584f5554475c4945", 0x6d));
        return intent;
    }

    @Override
    public final void onServiceBound(IBinder iBinder)
    {
        // The stub is stored before the loader is told, so the callback can query identifiers
        // straight away.
        service = IdService.Stub.asInterface(iBinder);
        loader.onResult(this);
    }

    @Override
    public final boolean isSupported()
    {
        // Makes a live service call on each check, and is false whenever no service is bound.
        return !TextUtils.isEmpty(this.getVaid());
    }

    @Override
    public final String getOaid()
    {
        return queryId(context, decode("161b1607", 0x24));
    }

    @Override
    public final String getAaid()
    {
        return queryId(context, decode("13242c3d", 0x1e));
    }

    @Override
    public final String getVaid()
    {
        return queryId(context, decode("1d7d7b6a", 0x49));
    }

    @Override
    public final String getSerial()
    {
        return cn.zenbedex.android.common.ServiceTokenHelper.readProperty(decode("20227e7328233a3775672c283e25393e7f7e203f2022223d", 0x11));
    }

    @Override
    public final String getUdid()
    {
        // Makes no service call: the same decoded constant is returned on every device.
        return decode("1d5b445b", 0x6a);
    }

    private static String queryId(Context context, String str)
    {
        // Without a bound service nothing is called, and neither the package name nor the digest
        // gets cached.
        if (service == null)
        {
            return null;
        }
        else
        {
            return queryIdFromService(context, str);
        }
    }

    @SuppressLint({"PackageManagerGetSignatures"})
    private static String queryIdFromService(Context context, String str)
    {
        String string;
        try
        {
            if (TextUtils.isEmpty(packageName))
            {
                packageName = context.getPackageName();
            }

            // The digest is computed once; if the package has no signatures it stays null and is
            // retried on the next query, and null is passed to the service in the meantime.
            if (TextUtils.isEmpty(signatureHash))
            {
                // A null PackageInfo makes the next line throw, so the query returns null.
                PackageInfo packageInfo = (PackageInfo) PackageInfoLoader.load(PackageInfoLoader.KEYS[1], new PackageInfoRequest(context));
                Signature[] signatures = packageInfo.signatures;
                if (signatures != null && signatures.length > 0)
                {
                    String algorithm = decode("01091b62", 0x3c);
                    byte[] bytes = signatures[0].toByteArray();
                    // The algorithm name is decoded here; an unknown name throws and the query
                    // returns null.
                    MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                    byte[] digest = messageDigest.digest(bytes);
                    StringBuilder stringBuilder = new StringBuilder();
                    int i = digest.length;

                    for (int j = 0; j < i; ++j)
                    {
                        byte b = digest[j];
                        int k = b & 0xff;
                        // Setting bit 8 forces three hex digits, and dropping the first leaves a
                        // zero-padded pair: 0x0a becomes 0x10a, then "10a", then "0a".
                        int l = k | 0x100;
                        String s = Integer.toHexString(l);
                        String hex = s.substring(1, 3);
                        stringBuilder.append(hex);
                    }

                    signatureHash = stringBuilder.toString();
                }
            }

            // The stub is cast to its Proxy class; if it is any other type the cast throws and the
            // query returns null.
            string = ((IdService.Proxy) service).getId(packageName, signatureHash, str);
            return TextUtils.isEmpty(string) ? null : string;
        }
        catch (Throwable throwable)
        {
            return null;
        }
    }


    /**
     * Uses the same hex and chained-XOR steps as the base class's private decoder, but with 0x52
     * as the first-byte constant and realKey ^ 0x2e as the mask.
     */
    private static String decode(String hex, int realKey)
    {
        String ret = "";
        try
        {

            byte mask = (byte) (realKey ^ 0x2e);
            int len = hex.length() >> 1;
            char[] arrayOfChar = hex.toCharArray();
            byte[] arrayOfByte = new byte[len];
            int i = 0;
            int j = 0;
            String hexDigits = "0123456789abcdef";
            int index = i;
            while (index < len)
            {
                int next = j + 1;
                int high = hexDigits.indexOf(arrayOfChar[j]);
                int shifted = high << 4;
                int after = next + 1;
                int low = hexDigits.indexOf(arrayOfChar[next]);
                int combined = (byte) (shifted | low);
                arrayOfByte[index] = (byte) combined;
                index++;
                j = after;
            }
            byte multiple = (byte) 0x52;
            int k = 0;
            byte first = multiple;
            byte firstByte = arrayOfByte[k];
            first = (byte) (first ^ firstByte);
            arrayOfByte[k] = first;
            int l = 1;
            byte previous = first;
            while (l < len)
            {
                int m = l + 1;
                byte current = mask;
                byte raw = arrayOfByte[l];
                current ^= raw;
                previous ^= current;
                arrayOfByte[l] = previous;
                l = m;
            }
            String decoded = new String(arrayOfByte, "UTF-8");
            ret = decoded;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();

        }
        return ret;
    }

    /**
     * Returns the cached name, which stays "" until a bound service has been queried once.
     */
    public static String getPackageName()
    {
        return packageName;
    }
}
