package cn.zenbedex.android.collect.device;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.zenbedex.mobrisk.util.ContextHolder;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs the device collection tasks (安装包信息, 设备信息, 联网状态, 系统信息, 通讯信息) and
 * gathers their results by section name.
 */
public final class DeviceCollector {

    /**
     * One collection step; it reads the device only when execute() runs.
     */
    interface Task {
        Object execute() throws Throwable;
    }

    private DeviceCollector() {}

    /**
     * Runs every task with the given context. A task that fails is left out and its error is put
     * under "errors", so one refused permission does not lose the other sections.
     */
    public static JSONObject collect(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The tasks without a context argument read it from here.
        ContextHolder.setContext(appContext);
        TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);

        Map<String, Task> tasks = new LinkedHashMap<>();
        tasks.put("app", AppInfoTask.create(appContext));
        tasks.put("device", DeviceTask.getInstance());
        tasks.put("network", NetworkTask.getInstance());
        tasks.put("system", SystemInfoTask.getInstance());
        tasks.put("telephony", TelephonyTask.create(appContext, telephonyManager));

        JSONObject result = new JSONObject();
        JSONObject errors = new JSONObject();
        for (Map.Entry<String, Task> entry : tasks.entrySet()) {
            try {
                Object value = entry.getValue().execute();
                if (value != null) {
                    result.put(entry.getKey(), JSONObject.wrap(value));
                }
            } catch (Throwable e) {
                try {
                    errors.put(entry.getKey(), e.getClass().getSimpleName() + ": " + e.getMessage());
                } catch (Throwable ignored) {
                }
            }
        }
        if (errors.length() > 0) {
            try {
                result.put("errors", errors);
            } catch (Throwable ignored) {
            }
        }
        return result;
    }
}
