/*
 * Binds to the remote service described by the subclass's createIntent and makes sure the loader
 * hears back. setExecutor stores the executor and starts the bind at once, handing this instance
 * to an IdServiceConnection. A bind that returns false or throws notifies the loader immediately.
 * execute runs tasks on the stored executor, creating one sized to the processor count if none was
 * given.
 */
package cn.zenbedex.android.ShellHandles.supplier;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.zenbedex.android.shell.common.HelperJNI;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class BaseServiceBinder extends BaseIdSupplier
{
    private ServiceConnection serviceConnection;
    private ScheduledThreadPoolExecutor executor = null;

    public BaseServiceBinder(Context context, SupplierCallback loader)
    {
        super(context, loader);
    }

    public abstract Intent createIntent();

    public abstract void onServiceBound(IBinder binder);

    @Override
    public final void setExecutor(ScheduledThreadPoolExecutor executor)
    {
        this.executor = executor;

        try
        {
            Intent intent = this.createIntent();
            serviceConnection = new IdServiceConnection(this);
            String packageName = intent.getPackage();
            // The package is read before and after bindService so that a change made to the intent
            // during binding can be detected.
            boolean bound = this.context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            String boundPackage = intent.getPackage();
            // 绑定后包名被改动时上报
            if (packageName != null && !packageName.equals(boundPackage))
            {
                // Passes the new package name to the native helper.
                HelperJNI.₱₣₱₱₱₣₣PPPP₱PP₱P(51, new Object[]{boundPackage});
            }

            // A false result means no connection will be made, so the loader is notified now
            // rather than waiting.
            if (!bound)
            {
                notifyLoaderSelf();
            }
        }
        catch (Throwable ignored)
        {
            // Any throwable from createIntent or bindService also ends in a notification, so the
            // loader still gets an answer.
            notifyLoaderSelf();
        }
    }

    private void notifyLoaderSelf()
    {
        // With a null loader nobody is notified.
        if (super.loader != null)
        {
            loader.onResult(this);
        }

    }

    public static void notifyLoader(BaseServiceBinder baseServiceBinder)
    {
        baseServiceBinder.notifyLoaderSelf();
    }

    public static void execute(BaseServiceBinder baseServiceBinder, Runnable runnable)
    {
        if (baseServiceBinder.executor == null)
        {
            // Created on first use when setExecutor stored null.
            baseServiceBinder.executor = new ScheduledThreadPoolExecutor(Runtime.getRuntime().availableProcessors());
        }

        baseServiceBinder.executor.submit(runnable);
    }

}
