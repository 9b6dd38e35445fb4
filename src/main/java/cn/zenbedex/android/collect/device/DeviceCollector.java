package cn.zenbedex.android.collect.device;

import android.content.Context;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;

import cn.zenbedex.mobrisk.util.ContextHolder;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Runs the device collection tasks (安装包信息, 设备信息, 联网状态, 系统信息, 通讯信息, 系统设置,
 * 语言, SIM卡, 进程, 存储, 传感器和屏幕, 运行状态, 位置) and gathers their results by section name.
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
        tasks.put("settings", SettingsInfoSupplier.create(appContext)::get);
        tasks.put("locale", LocaleInfoSupplier.create(appContext)::get);
        tasks.put("sim", SimInfoSupplier.create(appContext)::get);
        tasks.put("process", ProcessInfoSupplier.create(appContext)::get);
        tasks.put("storage", StorageProvider.create(appContext)::get);
        tasks.put("sensorDisplay", SensorDisplayProvider.create(
                (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE),
                (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE))::get);
        tasks.put("runtime", RuntimeProvider.create(appContext)::get);
        tasks.put("location", LocationProvider.create(
                appContext, (LocationManager) appContext.getSystemService(Context.LOCATION_SERVICE))::get);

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
