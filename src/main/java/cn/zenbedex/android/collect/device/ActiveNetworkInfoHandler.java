/*
 * Defers the active network lookup behind the InvokeHandler interface, holding the
 * ConnectivityManager given at construction.
 */
package cn.zenbedex.android.collect.device;

import android.net.ConnectivityManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

final class ActiveNetworkInfoHandler implements InvokeHandler {
    private ConnectivityManager manager;

    public ActiveNetworkInfoHandler(ConnectivityManager manager) {
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        // Queried anew on every invoke call.
        return manager.getActiveNetworkInfo();
    }
}
