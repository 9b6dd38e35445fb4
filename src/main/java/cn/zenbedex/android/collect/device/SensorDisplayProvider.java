/*
 * Takes a SensorManager and WindowManager from the caller, with no Context, and passes both to
 * DeviceHelper.getSensorDisplayInfo on each get call.
 */
package cn.zenbedex.android.collect.device;

import android.hardware.SensorManager;
import android.view.WindowManager;

final class SensorDisplayProvider implements cn.zenbedex.android.collect.device.common.InfoProvider
{
    private final SensorManager sensorManager;
    private final WindowManager windowManager;

    private SensorDisplayProvider(SensorManager sensorManager, WindowManager windowManager) {
        this.sensorManager = sensorManager;
        this.windowManager = windowManager;
    }

    /**
     * Both managers are stored exactly as given; the caller must obtain them from a Context
     * beforehand.
     */
    public static SensorDisplayProvider create(SensorManager sensorManager, WindowManager windowManager) {
        return new SensorDisplayProvider(sensorManager, windowManager);
    }
    
	@Override
	public final Object get() {
		return DeviceHelper.getSensorDisplayInfo(this.sensorManager, this.windowManager);		
	}
}
