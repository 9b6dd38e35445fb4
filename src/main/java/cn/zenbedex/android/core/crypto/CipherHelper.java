package cn.zenbedex.android.core.crypto;

import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.common.ServiceTokenHelper;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CipherHelper {

    static {
        decode("3730237a24", 80);
        decode("034c5e", 41);
    }

    public static byte[] decrypt(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2) throws Exception {
        byte[] arrayOfByte2 = null;
        if ((paramArrayOfByte1 != null) && (paramArrayOfByte2 != null)) {
            SecretKeySpec localSecretKeySpec = new SecretKeySpec(paramArrayOfByte2, decode("033220", 87));
            Cipher localCipher = Cipher.getInstance(decode("0302107a6c00076b791d0e1660633703060b010f", 103));
            localCipher.init(2, localSecretKeySpec);
            arrayOfByte2 = localCipher.doFinal(ServiceTokenHelper.stringToBytes(new String(paramArrayOfByte1, decode("3723306937", 67))));
        }
        return arrayOfByte2;
    }

    // Hex-decodes the input, then undoes an XOR chain keyed by pad.
    private static String decode(String param, int pad) {
        String result;
        try {
            int len = param.length() / 2;
            char[] chars = param.toCharArray();
            String hexStr = "0123456789abcdef";
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                bytes[i] = (byte) (((hexStr.indexOf(chars[pos])) << 4) | hexStr.indexOf(chars[pos + 1]));
            }
            byte key = (byte) ((pad ^ 0x61));
            bytes[0] ^= 66;
            for (int i = 1; i < len; ++i) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ key);
            }
            result = new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    public static String decrypt(String paramString1, String paramString2) throws Exception {
        String str = null;
        if (TextUtils.isEmpty(paramString1)
                || TextUtils.isEmpty(paramString2)) {
            return null;
        }
        byte[] arrayOfByte1 = Base64.decode(paramString1, 0);
        byte[] arrayOfByte2 = paramString2.getBytes(decode("370c1f4618", 108));
        if ((arrayOfByte1 != null) && (arrayOfByte2 != null)) {
            SecretKeySpec localSecretKeySpec = new SecretKeySpec(arrayOfByte2, decode("032d3f", 72));
            Cipher localCipher = Cipher.getInstance(decode("035042283e5255392b4f5c44323165515459535d", 53));
            localCipher.init(2, localSecretKeySpec);
            byte[] arrayOfByte3 = localCipher.doFinal(arrayOfByte1);
            str = new String(arrayOfByte3, decode("371d0e5709", 125));
        }
        return str;
    }

    public static byte[] encrypt(byte[] paramArrayOfByte1, byte[] paramArrayOfByte2) {
        byte[] arrayOfByte2 = null;
        if ((paramArrayOfByte1 != null) && (paramArrayOfByte2 != null)) {
            try {
                SecretKeySpec localSecretKeySpec = new SecretKeySpec(paramArrayOfByte2, decode("033725", 82));
                Cipher localCipher = Cipher.getInstance(decode("035042283e5255392b4f5c44323165515459535d", 53));
                localCipher.init(1, localSecretKeySpec);
                arrayOfByte2 = ServiceTokenHelper.bytesToString(localCipher.doFinal(paramArrayOfByte1)).getBytes(decode("377d6e3769", 29));
            } catch (Exception localException) {
                arrayOfByte2 = null;
            }
        }
        return arrayOfByte2;
    }

}
