package cn.zenbedex.android.ShellHandles.deviceid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Supplier that reads its ids from a vendor service: start() binds the intent the subclass gives,
 * and the bound binder goes to onServiceConnected on the executor's thread. A refused bind tells
 * the callback at once, since no connection will follow.
 */
public abstract class BindingIdSupplier extends BaseIdSupplier {

    public BindingIdSupplier(Context context, IdSupplierCallback callback) {
        super(context, callback);
    }

    public abstract Intent createIntent();

    public abstract void onServiceConnected(IBinder binder);

    @Override
    public void start(final ScheduledThreadPoolExecutor executor) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, final IBinder service) {
                Runnable bound = new Runnable() {
                    @Override
                    public void run() {
                        BindingIdSupplier.this.onServiceConnected(service);
                    }
                };
                if (executor != null) {
                    executor.submit(bound);
                } else {
                    bound.run();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // The ids already read stay; nothing waits on a disconnect.
            }
        };
        boolean bound;
        try {
            bound = context.bindService(createIntent(), connection, Context.BIND_AUTO_CREATE);
        } catch (Throwable e) {
            bound = false;
        }
        if (!bound) {
            callback.onReady(this);
        }
    }
}
