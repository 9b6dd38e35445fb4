/*
 * Thin wrapper over LogHelper's get, put and try_del that guards against a null context or key.
 */
package cn.zenbedex.android.support.settings;

import android.content.Context;

import cn.zenbedex.android.core.util.LogHelper;

/**
 * Named string properties of the SDK, kept in its private preferences (LogHelper's store).
 */
public final class SettingsStore {

    private SettingsStore() {}

    /**
     * 读取属性；未保存过或读取失败时返回默认值。
     */
    public static String readProperty(Context context, String key, String defaultValue) {
        if (context == null || key == null) {
            return defaultValue;
        }
        try {
            // Any exception from LogHelper gives the default, so callers never see a read failure.
            return LogHelper.get(context, key, defaultValue);
        } catch (Throwable e) {
            return defaultValue;
        }
    }

    /**
     * 保存属性；值为null时删除该属性。
     */
    public static void writeProperty(Context context, String key, String value) {
        if (context == null || key == null) {
            return;
        }
        // Null means removal, so writing null and then reading returns the default.
        if (value == null) {
            // Unlike readProperty, failures while writing or removing are not caught here and
            // reach the caller.
            LogHelper.try_del(context, key);
        } else {
            LogHelper.put(context, key, value);
        }
    }
}
