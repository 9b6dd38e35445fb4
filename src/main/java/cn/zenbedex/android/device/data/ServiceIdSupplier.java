/*
 * Holds an identifier string and a long time value, both set only in the constructor and read
 * through getters. toString joins them, time first, with a separator that the private decode
 * helper turns back into text.
 */
package cn.zenbedex.android.device.data;

import androidx.annotation.NonNull;

public final class ServiceIdSupplier {
    public ServiceIdSupplier(String serviceId, long cachedAt) {
        this.id = serviceId;
        this.time = cachedAt;
    }

    @NonNull
    @Override
    public final String toString() {
        // If decode fails it returns an empty string, so the time and id are then joined with
        // nothing between them.
        return time +
                decode("6a63", 0x74)
                + id;
    }

    public final long getTime() {
        return time;
    }

    public final String getId() {
        return id;
    }


   private String id;
   private long time;




    /**
     * Reads the input as two-character hex pairs, each character's index in the table giving one
     * nibble; for "3f", 3 becomes 0x30 and f becomes 0x0f, OR'd into 0x3f. It then undoes a chain
     * in which each byte depends on the byte before it, and reads the result as UTF-8.
     */
    private static String decode(String data, int key) {
        try{
            //数据解密
            int len = data.length()/2;
            char[] chars = data.toCharArray();
            char[] hexArray ={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};
            byte[] bytes = new byte[len];
            for (int pos = 0; pos < len; pos++) {
                bytes[pos] =(byte)(new String(hexArray).indexOf(chars[pos << 1]) << 4 | new String(hexArray).indexOf(chars[(pos << 1) + 1]));
            }

            int i = 0;
            byte base = (byte)0x4e; //默认密钥为0x4e
            // bytes[i++] reads index 0 and then moves i to 1, so the loop starts at the second
            // byte with bytes[i - 1] already decoded.
            bytes[i] = (byte) (bytes[i++] ^ base);
            // the key argument is not used; the chain uses the fixed value 0x63
            for (; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i -1] ^ 0x63);
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e){
            e.printStackTrace();
        }
        // Reached only after an exception, so callers get an empty string rather than null.
        return "";
    }
}
