package cn.zenbedex.android.ShellHandles.supplier.service;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

/**
 * Deferred read of the host app's own package info with its signing certificates; the package
 * manager is asked only when invoke() runs.
 */
final class PackageInfoRequest implements InvokeHandler {

    private final Context context;

    PackageInfoRequest(Context context) {
        this.context = context;
    }

    @SuppressLint("PackageManagerGetSignatures")
    @Override
    public Object invoke() throws Throwable {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
    }
}
