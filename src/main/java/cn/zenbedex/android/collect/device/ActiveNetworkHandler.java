/*
 * Wraps a ConnectivityManager so that an InvokeHandler caller can fetch its active network info
 * later, on demand.
 */
package cn.zenbedex.android.collect.device;

import android.net.ConnectivityManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

final class ActiveNetworkHandler implements InvokeHandler {

    private ConnectivityManager connectivityManager;

    public ActiveNetworkHandler(ConnectivityManager manager) {
        connectivityManager = manager;
    }

    @Override
    public final Object invoke() {
        // The manager is asked again on every call, so each result reflects the network state at
        // that moment.
        return connectivityManager.getActiveNetworkInfo();
    }
}
