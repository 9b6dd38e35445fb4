/*
 * Each check stands alone, takes a context and an optional callback for trace messages, and
 * returns true only when it finds a clone. Failures of the platform calls are traced and count as
 * false. The singleton matters for the socket check: its bound socket lives in the one instance
 * and is kept after the first call.
 */
package com.lanvaza.lib.jni.guard;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.LocalServerSocket;
import android.os.Process;

import java.io.IOException;
import java.util.List;

/**
 * Checks whether the app runs as a second copy ("dual app" / clone): in another user's space, inside a host app,
 * from a host's private directory, beside a running copy of itself, or in another app's task.
 */
public class MultipleApkChecker {
    /** Android gives each user 100000 uids; user 0 is the owner, a dual app runs in another user. */
    private static final int PER_USER_RANGE = 100000;

    private static class MultipleApkCheckerHolder {
        private static final MultipleApkChecker instance = new MultipleApkChecker();
    }

    /** Held for the life of the process once bound, so a second copy of the app can't bind the same name. */
    private LocalServerSocket mLocalServerSocket;

    public static final MultipleApkChecker getSingleInstance() {
        return MultipleApkCheckerHolder.instance;
    }

    /**
     * @return true when the app runs in a user other than the owner (a system "dual app")
     */
    public boolean checkIsMultipleAppInstalled(Context context, GuardCheckCallback callback) {
        // Example: uid 10123 gives user 0, so the result is false. uid 1010123 gives user 10, so
        // any user other than the owner gives true.
        int userId = Process.myUid() / PER_USER_RANGE;
        trace(callback, "[DUAL]userId: " + userId);
        return userId != 0;
    }

    /**
     * @return true when the installed APK declares another package than the one the app runs as (a host app loads it)
     */
    public boolean checkByOriginApkPackageName(Context context, GuardCheckCallback callback) {
        try {
            String sourceDir = context.getApplicationInfo().sourceDir;
            // Flags 0 asks only for the basic package info read from the APK file at sourceDir.
            // The result is null when that file cannot be parsed.
            PackageInfo archive = context.getPackageManager().getPackageArchiveInfo(sourceDir, 0);
            if (archive == null) {
                trace(callback, "[DUAL]no package info in " + sourceDir);
                return false;
            }
            trace(callback, "[DUAL]apk package: " + archive.packageName + ", running as: " + context.getPackageName());
            return !context.getPackageName().equals(archive.packageName);
        } catch (RuntimeException e) {
            trace(callback, "[DUAL]package check failed: " + e.getLocalizedMessage());
            return false;
        }
    }

    /**
     * @return true when the private files directory is not the app's own one (/data/data/PKG or /data/user/N/PKG)
     */
    public boolean checkByPrivateFilePath(Context context, GuardCheckCallback callback) {
        String path = context.getFilesDir().getAbsolutePath();
        String pkg = context.getPackageName();
        trace(callback, "[DUAL]files dir: " + path);
        // Example: "/data/user/0/com.x/files" gives the parent "/data/user/0", which matches, so
        // the result is false. "/data/data/host/x/com.x/files" gives a parent outside /data/data
        // and /data/user/N, so the result is true.
        String appDir = path.endsWith("/files") ? path.substring(0, path.length() - "/files".length()) : path;
        if (!appDir.endsWith("/" + pkg)) {
            return true;
        }
        String parent = appDir.substring(0, appDir.length() - pkg.length() - 1);
        // A clone keeps the app's directory under the host's one, so the package name shows up twice.
        return parent.contains(pkg) || !(parent.equals("/data/data") || parent.matches("/data/user(_de)?/\\d+"));
    }

    /**
     * @return true when a copy of the app already holds the local socket named after the package
     */
    public synchronized boolean checkByCreateLocalServerSocket(Context context, GuardCheckCallback callback) {
        // Once this process holds the socket, later calls return false without binding again.
        if (mLocalServerSocket != null) {
            return false;
        }
        try {
            // LocalServerSocket binds a name in the abstract socket namespace. Binding throws
            // IOException when another process already holds the name.
            mLocalServerSocket = new LocalServerSocket(context.getPackageName());
            trace(callback, "[DUAL]local socket bound");
            return false;
        } catch (IOException e) {
            trace(callback, "[DUAL]local socket in use: " + e.getLocalizedMessage());
            return true;
        }
    }

    /**
     * @return true when one of the app's tasks was started for another package's component (the app runs in a host)
     */
    public boolean checkByProcessAppTaskRecentTask(Context context, GuardCheckCallback callback) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        try {
            // getAppTasks lists only the tasks that belong to this app.
            List<ActivityManager.AppTask> tasks = am.getAppTasks();
            for (ActivityManager.AppTask task : tasks) {
                Intent base = task.getTaskInfo().baseIntent;
                ComponentName component = base == null ? null : base.getComponent();
                // Tasks without a base intent or component are skipped. The first task whose
                // component belongs to another package returns true.
                if (component != null && !context.getPackageName().equals(component.getPackageName())) {
                    trace(callback, "[DUAL]task of " + component.getPackageName());
                    return true;
                }
            }
            // The task count is traced only when no task matched.
            trace(callback, "[DUAL]tasks: " + tasks.size());
        } catch (RuntimeException e) {
            trace(callback, "[DUAL]task check failed: " + e.getLocalizedMessage());
        }
        return false;
    }

    private static void trace(GuardCheckCallback callback, String msg) {
        if (callback != null) {
            callback.onTrace(msg);
        }
    }

    private MultipleApkChecker() {
    }
}
