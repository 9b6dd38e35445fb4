/*
 * Keeps one process-wide device id in memory. getDeviceId fills it lazily, first from a settings
 * property and then from a file in the app's files directory, with both names derived through
 * CollectHelper.getKey. setDeviceId and save let callers supply an id and hand its persistence to
 * a DeviceIdWriter on a new thread. writeProperty and writeFile store an id in each place. Key
 * names and the thread name are held as encoded strings and turned into text at runtime by decode.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.collect.common.CollectHelper;
import cn.zenbedex.android.collect.util.FileUtil;
import cn.zenbedex.android.support.settings.SettingsStore;

import java.io.File;

public final class DeviceIdStore {

    private static final DeviceIdStore INSTANCE;

    /**
     * Null until setDeviceId or getDeviceId supplies a value.
     */
    private String deviceId = null;

    static {
        decode("334c4746414d51", 92);
        decode("33141f1808040006080809", 4);
        decode("490f45525d", 85);
        INSTANCE = new DeviceIdStore();
    }

    private DeviceIdStore() {}

    /**
     * 获取单例
     */
    public static DeviceIdStore getInstance() {
        return INSTANCE;
    }

    /**
     * 设置deviceId，为空时忽略。
     * @param deviceId 设备ID
     */
    public final void setDeviceId(String deviceId) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        this.deviceId = deviceId;
    }

    /**
     * 在后台线程中保存deviceId，deviceId为空时不做处理。
     * @param context
     */
    public final void save(Context context) {
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }
        // Writing runs off the caller's thread, so save returns before the id is stored.
        Thread thread = new Thread (new DeviceIdWriter(this, context));
        thread.setName(decode("1379636b6173793e", 98));
        thread.start();
    }

    /**
     * 获取deviceId：依次从内存、属性和文件中读取。
     * @param context android context.
     * @return  the deviceId, or null if context is null.
     */
    public final String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        // CollectHelper is initialized on every call, before any key below is derived with getKey.
        CollectHelper.init(context, decode("3323282f3f3337313f3f3e", 51));

        if (TextUtils.isEmpty(deviceId)) {
            String readFromProperty = SettingsStore.readProperty(context, CollectHelper.getKey(decode("337b7077676b6f69676766", 107)), "");
            // An empty property value becomes null, so the file fallback below still runs.
            deviceId = !TextUtils.isEmpty(readFromProperty) ? readFromProperty : null;
        }
        // This path is computed and registered with CollectHelper even when an id is already
        // known.
        String readPath = new File(context.getFilesDir().getAbsolutePath(), decode("494802151a", 18)).getAbsolutePath();

        CollectHelper.setFilePath(readPath);

        if (TextUtils.isEmpty(deviceId)) {
            File file = new File(context.getFilesDir()
                    .getAbsolutePath(), CollectHelper.getKey(decode("497832252a", 34)));
            // The file result is used without an empty check; if it is empty, the next call
            // repeats the property and file lookups.
            deviceId = FileUtil.read(file);
        }
        return deviceId;
    }

    /**
     * 返回指定实例当前的deviceId。
     */
    public static String deviceIdOf(DeviceIdStore store) {
        // Reads the field directly, without the lazy loading in getDeviceId, so the result can be
        // null.
        return store.deviceId;
    }

    /**
     * 解码十六进制编码并经过异或混淆的字符串，失败时返回空串。
     */
    private static String decode(String s, int key) {
        try {
            // Each output byte comes from two hex characters, high nibble first. An empty input
            // fails at bytes[0] and yields the empty string.
            int length = s.length() / 2;
            char[] chars = s.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i << 1;
                int high = "0123456789abcdef".indexOf(chars[pos]) << 4;
                bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[pos + 1]) | high);
            }
            byte keyByte = (byte) key;
            // Undoes a chained XOR: the first byte is XORed with 0x67, and each later byte with
            // the previous decoded byte and the low byte of key.
            byte current = (byte) (bytes[0] ^ 0x67);
            bytes[0] = current;
            for (int i = 1; i < length; i++) {
                current = (byte) (current ^ bytes[i] ^ keyByte);
                bytes[i] = current;
            }
            return new String(bytes, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 将deviceId保存到属性中。
     * @param context android context.
     * @param deviceId 要保存的id.
     */
    public static void writeProperty(Context context, String deviceId) {
        SettingsStore.writeProperty(context, CollectHelper.getKey(decode("3348434454585c5a545455", 88)), deviceId);
    }

    /**
     * 将deviceId保存到文件中。
     * @param context android context.
     * @param deviceId 要保存的id.
     */
    public static void writeFile(Context context, String deviceId) {
        // A null context throws here, before anything is written.
        File file = new File(context.getFilesDir().getAbsolutePath(), CollectHelper.getKey(decode("492c66717e", 118)));
        FileUtil.write(file, deviceId);
    }
}
