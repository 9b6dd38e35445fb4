/*
 * Runs on a background thread and copies the current device id of a DeviceIdStore to two places:
 * first the property store, then a file. Any Throwable from the property write is swallowed, so
 * the file write always runs. A failure inside writeFile is not caught here.
 */
package cn.zenbedex.android.collect.device;

import android.content.Context;

/**
 * 将内存中的deviceId写入属性和文件，由DeviceIdStore.save在后台线程中运行。
 */
final class DeviceIdWriter implements Runnable {

    private final DeviceIdStore store;
    private final Context context;

    DeviceIdWriter(DeviceIdStore store, Context context) {
        this.store = store;
        this.context = context;
    }

    @Override
    public final void run() {
        // The id is read when the thread runs, so a later setDeviceId before that is what gets
        // written.
        String deviceId = DeviceIdStore.deviceIdOf(store);
        try {
            DeviceIdStore.writeProperty(context, deviceId);
        } catch (Throwable ignored) {
            // The file below still keeps the id when the property cannot be written.
        }
        DeviceIdStore.writeFile(context, deviceId);
    }
}
