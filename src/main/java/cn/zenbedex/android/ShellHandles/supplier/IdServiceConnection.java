package cn.zenbedex.android.ShellHandles.supplier;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * The connection a BaseServiceBinder binds with: the bound binder goes to the supplier on its
 * executor; when handing it over fails, the supplier's loader is told anyway so nothing waits.
 */
final class IdServiceConnection implements ServiceConnection {

    private final BaseServiceBinder binder;

    IdServiceConnection(BaseServiceBinder binder) {
        this.binder = binder;
    }

    @Override
    public void onServiceConnected(ComponentName name, final IBinder service) {
        BaseServiceBinder.execute(binder, new Runnable() {
            @Override
            public void run() {
                try {
                    binder.onServiceBound(service);
                } catch (Throwable e) {
                    BaseServiceBinder.notifyLoader(binder);
                }
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The ids already read stay; nothing waits on a disconnect.
    }
}
