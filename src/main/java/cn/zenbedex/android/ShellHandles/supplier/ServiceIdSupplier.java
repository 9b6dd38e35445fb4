/*
 * Declares an identifier source: a support check, getters for several identifiers and a serial, a
 * log, and an executor setter.
 */
package cn.zenbedex.android.ShellHandles.supplier;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public interface ServiceIdSupplier
{

    boolean isSupported();

    String getOaid();

    String getAaid();

    String getVaid();

    String getUdid();

    String getSerial();

    String getLog();

    void setExecutor(ScheduledThreadPoolExecutor executor);

}
