package cn.zenbedex.android.ShellHandles.core;

import android.content.Context;

import cn.zenbedex.mobrisk.util.DebugLog;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Base of the vendor id shells: one source of account, device and serial ids (a system service,
 * a content provider ...). Each shell says whether its source exists on this device and reads
 * the ids from it; schedule() hands the shell over once it is set up.
 */
public abstract class BaseShell {

    protected final Context context;

    protected final ShellConfig config;

    public BaseShell(Context context, ShellConfig config) {
        this.context = context;
        this.config = config;
    }

    public abstract boolean isSupported();

    public abstract String getAccountId();

    public abstract String getDeviceId();

    public abstract String getSerialId();

    public abstract String getSourceName();

    /**
     * Version of the source; null for a shell whose source gives none.
     */
    public String getVersionName() {
        return null;
    }

    public abstract void schedule(ScheduledThreadPoolExecutor executor);

    /**
     * Writes a line to the SDK's debug log, tagged with the shell's class.
     */
    protected final void log(String message) {
        DebugLog.logDebug(getClass().getSimpleName() + ": " + message);
    }
}
