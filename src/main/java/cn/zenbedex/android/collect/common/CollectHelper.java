package cn.zenbedex.android.collect.common;

import android.content.Context;
import android.text.TextUtils;

/**
 * Shared state of the collection: the application context, the name of the value being stored
 * and where its file lives.
 */
public final class CollectHelper {

    private static Context appContext;

    private static String storeName;

    private static String filePath;

    private CollectHelper() {}

    /**
     * 记录应用Context和当前存储的名称；只保留第一个非空Context。
     */
    public static void init(Context context, String name) {
        if (context != null && appContext == null) {
            appContext = context.getApplicationContext();
        }
        if (!TextUtils.isEmpty(name)) {
            storeName = name;
        }
    }

    /**
     * The key a value is stored under: the given name, or the store name from init when the name
     * is empty.
     */
    public static String getKey(String key) {
        return TextUtils.isEmpty(key) ? storeName : key;
    }

    /**
     * 记录保存设备ID的文件路径。
     */
    public static void setFilePath(String path) {
        filePath = path;
    }
}
