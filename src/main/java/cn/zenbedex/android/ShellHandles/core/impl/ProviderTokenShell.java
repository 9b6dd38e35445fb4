package cn.zenbedex.android.ShellHandles.core.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import cn.zenbedex.android.ShellHandles.core.BaseShell;
import cn.zenbedex.android.ShellHandles.core.ShellConfig;
import cn.zenbedex.android.common.ServiceTokenHelper;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ProviderTokenShell
        extends BaseShell {

    static {
        // Each call below runs decode once at class load and drops the result, so these lines only
        // have an effect if decode throws or logs, which it catches itself.
        decode("5b6e63787369782c77622e6e60213a7d7d7b233a797c3f054f56407f7b7d6f63753f044f6369787f6d6d6e75594f29026c6a6f",
                121);
        decode("59030b0e", 24);
        decode("5b4b465d564c5d0952470b4b45041f58585e061f5c591a206a73655a5e584a46501a216a464c5d5a48484b507c6a0c3e504f4a5c",
                92);
        decode("5b343922293322762d3874343a7b6027272179602326655f150c1a25212735392f655e15393322253737342f0315735638303523",
                35);
        decode("4e011b0f06", 13);
        decode("57030500", 22);
        decode("6f6871737c65", 109);
        decode("4e051a1f", 9);
    }

    public ProviderTokenShell(Context context,
                                ShellConfig config) {
        super(context, config);
    }

    // Decodes a hex string with a rolling XOR keyed by the given value.
    private static String decode(String hex, int key) {
        try {
            // An odd trailing hex character is ignored. An empty input gives length 0, and
            // bytes[0] then throws, so the catch returns "".
            int length = hex.length() / 2;
            char[] chars = hex.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int charIndex = index << 1;
                int high = "0123456789abcdef".indexOf(chars[charIndex]) << 4;
                // A character outside lowercase hex makes indexOf return -1, and OR-ing in -1
                // turns the whole byte into 0xff instead of throwing.
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[charIndex + 1]) | high);
            }
            byte mask = (byte) (key ^ 0x1b);
            byte current = (byte) (bytes[0] ^ 0x38);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public boolean isSupported() {
        // Any failure while reading the property counts as unsupported rather than propagating.
        try {
            String property = ServiceTokenHelper.readProperty(
                    decode("484547514a4a570a0d5a5a0d175d515b4a4d5f5f5c474b5d1a0d5655504f4d564151", 75)
            );
            // The constant comes first so that a null property yields false instead of a
            // NullPointerException.
            return decode("09", 62).equals(property);
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public String getSourceName() {
        return decode("6e1b1b1d", 31);
    }

    @Override
    public String getAccountId() {
        String suffix = decode("095c5d5f5e59585a53", 70);
        String key = decode("4e233c39", 47);
        return queryValue(key, suffix);
    }

    @Override
    public String getDeviceId() {
        String suffix = decode("095c5d5f5e59585a53", 70);
        String key = decode("59494144", 82);
        return queryValue(key, suffix);
    }

    @Override
    public String getSerialId() {
        String key = decode("57555356", 64);
        // The serial query takes no suffix. For the key it is given, queryValue also never appends
        // the suffix, so "" is only a placeholder.
        String suffix = "";
        return queryValue(key, suffix);
    }

    @Override
    public String getVersionName() {
        return ServiceTokenHelper
                .readProperty(
                        decode("4a68342d6a6a6c343469282d6662746f7374", 110)
                );
    }

    private String queryValue(String key, String suffix) {
        // The switch on hashCode narrows the choice first, and equals then confirms the match. A
        // key that only shares a hash falls through to index -1, which logs and returns null.
        int hashCode = key.hashCode();
        int index = -1;
        switch (hashCode) {
            case 2986299:
                if (key.equals(decode("59555d58", 78))) {
                    index = 1;
                }
                break;
            case 3403373:
                if (key.equals(decode("572e282d", 59))) {
                    index = 0;
                }
                break;
            case 3611910:
                if (key.equals(decode("4e3b2421", 55))) {
                    index = 2;
                }
                break;
        }

        String uriString;
        switch (index) {
            case 0:
                uriString = decode("5b121f040f1504500b1e52121c5d460101075f4605004379332a3c030701131f094378331f150403111112092533557e101613", 5);
                break;
            case 1:
                // The suffix is appended after the decoded base, so the suffix passed by the
                // caller decides the final URI segment.
                uriString = new StringBuilder()
                        .append(decode("5b454853584253075c4905454b0a1156565008115257142e647d6b54505644485e142f64484253544646455e7264022749414452", 82))
                        .append(suffix)
                        .toString();
                break;
            case 2:
                uriString = new StringBuilder()
                        .append(decode("5b060b101b0110441f0a46060849521515134b521114576d273e28171315070b1d576c270b0110170505061d312741731d020711", 17))
                        .append(suffix)
                        .toString();
                break;
            default:
                log(decode("7b5d707f7e642b39766564753b36723b2b72766a", 100));
                return null;
        }

        Uri uri = Uri.parse(uriString);
        Cursor cursor = null;

        try {
            ContentResolver resolver = context.getContentResolver();

            // A provider that is missing or refuses the query can throw. The error is swallowed
            // and treated like a null cursor, so the method ends by returning null.
            cursor = resolver.query(uri, null, null, null, null);
        } catch (Throwable ignored) {
        }

        // Only the first row is read. An empty cursor skips this block but is still closed below.
        if (cursor != null && cursor.moveToNext()) {
            String value;
            try {
                // If the column is missing, getColumnIndex returns -1, which typically makes
                // getString throw. That case is handled by the catch, which closes the cursor and
                // returns null.
                value = cursor.getString(
                        cursor.getColumnIndex(
                                decode("4e5a40545d", 86)
                        )
                );
            } catch (Throwable e) {
                try {
                    log(decode("7d2a1d00004f4a021016534f0a1918101a145a5e111c070c16073b2a0b011e070e0a4f541a53", 6)
                            + ProviderTokenShell.class.getSimpleName()
                            + decode("327200263b2839203b3c6927", 38)
                            + e);
                    Log.e(
                            decode("6f01181a150c", 4),
                            decode("5d34", 50),
                            e
                    );
                } finally {
                    // Closing in finally guarantees release even if logging itself throws.
                    cursor.close();
                }
                return null;
            }
            cursor.close();
            return value;
        }
        if (cursor != null) {
            cursor.close();
        }
        return null;
    }

    @Override
    public void schedule(ScheduledThreadPoolExecutor executor) {
        // The executor is not used. The shell is only registered.
        ShellRegistry.register(this);
    }
}
