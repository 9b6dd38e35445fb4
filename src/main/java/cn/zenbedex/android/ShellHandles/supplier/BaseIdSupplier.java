/*
 * Provides the shared base for identifier suppliers: it keeps the context and callback given to
 * the constructor, gathers log lines and exception messages in one list, and joins them for
 * getLog. getSerial answers null unless a subclass overrides it. A private decode helper turns hex
 * strings into text, and addException uses it for its prefix.
 */
package cn.zenbedex.android.ShellHandles.supplier;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseIdSupplier implements ServiceIdSupplier
{
    protected SupplierCallback loader;
    protected Context context;

    // 收集的日志
    private List logs = new ArrayList();

    static
    {
        decode("716b72707f66", 106);
    }

    public BaseIdSupplier(Context context, SupplierCallback loader)
    {
        this.context = context;
        this.loader = loader;
    }

    @Override
    public String getSerial()
    {
        return null;
    }

    public final void addException(Exception exception)
    {
        // Each exception is stored as a decoded prefix followed by the exception's toString()
        // text.
        logs.add(decode("635b7d6073627b6067327c", 121) + exception);
    }

    public final void addLog(String log)
    {
        logs.add(log);
    }

    @Override
    public final String getLog()
    {
        StringBuilder stringBuilder = new StringBuilder();
        Iterator iterator = logs.iterator();

        while (iterator.hasNext())
        {
            String value = (String) iterator.next();
            stringBuilder.append(value).append('\n');
        }

        String result = stringBuilder.toString();
        // Each entry ends with a newline, so entries "a" and "b" give "a\nb\n"; with no entries
        // the builder stays empty and null is returned instead of "".
        return TextUtils.isEmpty(result) ? null : result;
    }

    /**
     * Reads hex pairs into bytes, then undoes a chained XOR and reads the result as UTF-8; e.g.
     * with realKey 0x1f the mask is 0, so bytes 0x10,0x20 become 0x26^0x10=0x36, then
     * 0x36^0x20=0x16. An empty string fails on the first-byte access, and the exception is printed
     * and "" returned.
     */
    private static String decode(String hex, int realKey)
    {
        String ret = "";
        try
        {

            byte mask = (byte) (realKey ^ 0x1f);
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
                // indexOf gives 0–15 for lowercase hex digits only; the high digit fills the top
                // nibble, so "a3" becomes 0xa3.
                int combined = (byte) (shifted | low);
                arrayOfByte[index] = (byte) combined;
                index++;
                j = after;
            }
            byte multiple = (byte) 0x26;
            int k = 0;
            byte first = multiple;
            byte firstByte = arrayOfByte[k];
            first = (byte) (first ^ firstByte);
            arrayOfByte[k] = first;
            int l = 1;
            byte previous = first;
            // Each output byte depends on the one decoded just before it, so the bytes must be
            // processed in order from index 1.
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
}
