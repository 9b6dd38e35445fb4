/*
 * Supplies DeviceHelper's default info through InfoProvider without holding any Context or system
 * service.
 */
package cn.zenbedex.android.collect.device;

final class DefaultProvider implements cn.zenbedex.android.collect.device.common.InfoProvider
{
    /**
     * Created when the class loads, so getInstance always returns this same object.
     */
    private static DefaultProvider instance = new DefaultProvider();

    public static DefaultProvider getInstance() {
        return instance;
    }
    
	@Override
	public final Object get() {
		return DeviceHelper.getDefaultInfo();		
	}

    public DefaultProvider() {}
}
