/*
 * Singleton entry point that runs the integrity checks switched on in a GuardConfig and reports
 * them to one registered GuardCheckCallback. initialize reads the config flags in a fixed order:
 * clone checks by path, package, socket and task, then multiple-app, root, debug, Xposed and
 * emulator. For each flag that is set it calls the matching check method and ignores the boolean
 * it returns. Each check hands the real test to MultipleApkChecker, SecurityCheckUtil or
 * EmulatorChecker and then sends a trace line with the result. The callback must be registered
 * before initialize, since initialize passes on whatever the field holds at call time.
 */
package com.lanvaza.lib.jni.guard;

import android.content.Context;

/**
 * 本工具辅助类用于检测APP的安全性
 * 主要检测Root、Xposed、模拟器、调试、双开等项目
 * <p>
 * 1 调用initialize方法进行检测
 * 2 传入GuardCheckCallback接收检查中间信息以及最终异常检测信息
 * 3 传入的GuardConfig来指导本辅助类进行那些项目的安全检测
 */

public class GuardHelper {
    /**
     * Used by initialize and by the checks that take no callback argument. It is null until
     * registerCheckCallback runs, and every use is null-guarded, so a missing callback only
     * silences reporting.
     */
    private GuardCheckCallback mCheckCallback;

    /**
     * 持有对象
     */
    public static class GuardHelperHolder {
        /**
         * The JVM initializes the holder class once, safely across threads, on first access, so
         * every instance() call returns this same object.
         */
        public static final GuardHelper instance = new GuardHelper();

        public static GuardHelper getInstance() {
            return instance;
        }
    }

    /**
     * 获取单例（会初始化第一次）
     *
     * @return a {@link com.lanvaza.lib.jni.guard.GuardHelper} object
     */
    public static final GuardHelper instance() {
        return GuardHelperHolder.getInstance();
    }

    /**
     * 按防护配置信息执行对应的检测；context 或配置为 null 时不做任何检测
     * 如果需要监听检测过程，可以注册检测回调GuardCheckCallback
     *
     * @param context    APP的上下文
     * @param configInfo 防护配置信息
     */
    public void initialize(final Context context, final GuardConfig configInfo) {
        if (context == null || configInfo == null) {
            return;
        }
        // The five clone and multiple-app checks receive the field's current callback. Their
        // results are dropped here, so callers that need them must call those methods directly.
        if (configInfo.isPreventCloneByPath()) {
            checkIsRunningInCloneApkByPath(context, mCheckCallback);
        }
        if (configInfo.isPreventCloneByPackage()) {
            checkIsRunningInCloneApkByPackage(context, mCheckCallback);
        }
        if (configInfo.isPreventCloneBySocket()) {
            checkIsRunningInCloneApkBySocket(context, mCheckCallback);
        }
        if (configInfo.isPreventCloneByTask()) {
            checkIsRunningInCloneApkByTask(context, mCheckCallback);
        }

        if (configInfo.isPreventCloneApp()) {
            checkIsMultipleAppInstalled(context, mCheckCallback);
        }

        // Unlike the clone checks, these four read mCheckCallback themselves and also send an
        // onFind message when the result is true.
        if (configInfo.isPreventRoot()) {
            checkIsRoot();
        }

        if (configInfo.isPreventDebug()) {
            checkIsDebug(context);
        }

        if (configInfo.isPreventXposed()) {
            // This call does more than query: on success it writes a static field of the Xposed
            // bridge class through reflection.
            checkXposedExistAndDisableIt();
        }

        if (configInfo.isPreventEmulator()) {
            checkIsRunningInEmulator(context);
        }
    }

    /**
     * 单独的注册初始化检测过程进度监听
     *
     * @param callback guard pro check callback
     */
    public void registerCheckCallback(final GuardCheckCallback callback) {
        // Replaces any earlier callback; passing null turns off reporting from every check that
        // reads the field.
        this.mCheckCallback = callback;
    }

    /**
     * 需要检测当前APK是否是被调试分析的
     *
     * @param context a {@link android.content.Context} object
     * @return true 已经处于被开发者调试环境
     */
    public boolean checkIsDebug(final Context context) {
        boolean isDebugStatus = false;

        // True when the app is built debuggable or a debugger is attached at this moment; the ||
        // skips the debugger query when the first test is already true.
        if (SecurityCheckUtil.getSingleInstance().checkIsDebugVersion(context)
                || SecurityCheckUtil.getSingleInstance().checkIsDebuggerConnected()) {
            isDebugStatus = true;
        }

        if (mCheckCallback != null) {
            if (isDebugStatus) {
                mCheckCallback.onFind("[DEBUG]It is a debuggable device");
            }
            // The trace line is sent on every call, after the onFind line when the result is true.
            mCheckCallback.onTrace("[DEBUG]isDebug: " + isDebugStatus);
        }
        return isDebugStatus;
    }


    /**
     * 当前应用程序被安装为双开应用啊风险
     *
     * @param context         a {@link android.content.Context} object
     * @param detailsCallback guard pro check callback
     * @return true 当前应用程序被安装为双开应用啊风险
     */
    public boolean checkIsMultipleAppInstalled(final Context context, final GuardCheckCallback detailsCallback) {
        // Here the callback comes from the argument rather than the field. It is also passed into
        // the checker, which may report through it before this trace line.
        boolean isOpenMultiple = MultipleApkChecker.getSingleInstance().checkIsMultipleAppInstalled(context, detailsCallback);
        if (detailsCallback != null) {
            detailsCallback.onTrace("[DUAL]isMultipleAppInstalled: " + isOpenMultiple);
        }
        return isOpenMultiple;
    }

    /**
     * @return true if device is rooted.
     */
    public boolean checkIsRoot() {
        boolean isRootStatus = SecurityCheckUtil.getSingleInstance().isRoot();
        if (mCheckCallback != null) {
            if (isRootStatus) {
                mCheckCallback.onFind("[ROOT]It is a rooted device");
            }
            mCheckCallback.onTrace("[ROOT]isRoot: " + isRootStatus);
        }
        return isRootStatus;
    }


    /**
     * <p>checkIsRunningInCloneApkByPackage.</p>
     *
     * @param context         a {@link android.content.Context} object
     * @param detailsCallback guard pro check callback
     * @return a boolean
     */
    public boolean checkIsRunningInCloneApkByPackage(final Context context, final GuardCheckCallback detailsCallback) {
        // Only a trace line is sent for this result, never an onFind, whichever value it has; the
        // same holds for the other three clone checks below.
        boolean isRunningInCloneApkByPackage = MultipleApkChecker.getSingleInstance().checkByOriginApkPackageName(context, detailsCallback);
        if (detailsCallback != null) {
            detailsCallback.onTrace("[DUAL]isSamePackageName: " + isRunningInCloneApkByPackage);
        }
        return isRunningInCloneApkByPackage;
    }

    /**
     * <p>checkIsRunningInCloneApkByPath.</p>
     *
     * @param context         a {@link android.content.Context} object
     * @param detailsCallback guard pro check callback
     * @return a boolean
     */
    public boolean checkIsRunningInCloneApkByPath(final Context context, final GuardCheckCallback detailsCallback) {
        boolean isRunningInCloneApkByPath = MultipleApkChecker.getSingleInstance().checkByPrivateFilePath(context, detailsCallback);
        if (detailsCallback != null) {
            detailsCallback.onTrace("[DUAL]isSameDirPath: " + isRunningInCloneApkByPath);
        }
        return isRunningInCloneApkByPath;
    }

    /**
     * <p>checkIsRunningInCloneApkBySocket.</p>
     *
     * @param context         a {@link android.content.Context} object
     * @param detailsCallback guard pro check callback
     * @return a boolean
     */
    public boolean checkIsRunningInCloneApkBySocket(final Context context, final GuardCheckCallback detailsCallback) {
        // As with the other clone checks, the checker also receives the callback and may send its
        // own messages first.
        boolean isRunningInCloneApkBySocket = MultipleApkChecker.getSingleInstance().checkByCreateLocalServerSocket(context, detailsCallback);
        if (detailsCallback != null) {
            detailsCallback.onTrace("[DUAL]isCreatedSocket: " + isRunningInCloneApkBySocket);
        }
        return isRunningInCloneApkBySocket;
    }


    /**
     * <p>checkIsRunningInCloneApkByTask.</p>
     *
     * @param context         a {@link android.content.Context} object
     * @param detailsCallback guard pro check callback
     * @return a boolean
     */
    public boolean checkIsRunningInCloneApkByTask(final Context context, final GuardCheckCallback detailsCallback) {
        boolean isRunningInCloneApkByTask = MultipleApkChecker.getSingleInstance().checkByProcessAppTaskRecentTask(context, detailsCallback);
        if (detailsCallback != null) {
            detailsCallback.onTrace("[DUAL]isRecentTask: " + isRunningInCloneApkByTask);
        }
        return isRunningInCloneApkByTask;
    }

    /**
     * <p>checkIsRunningInEmulator.</p>
     *
     * @param context a {@link android.content.Context} object
     * @return a boolean
     */
    public boolean checkIsRunningInEmulator(final Context context) {
        // The emulator test receives the field callback too, so it may trace its own steps before
        // the summary lines below.
        boolean isEmulatorStatus = EmulatorChecker.getSingleInstance().readSysProperty(context, mCheckCallback);
        if (mCheckCallback != null) {
            if (isEmulatorStatus) {
                mCheckCallback.onFind("[EMULATOR]It is running in an emulator");
            }
            mCheckCallback.onTrace("[EMULATOR]isEmulator: " + isEmulatorStatus);
        }
        return isEmulatorStatus;
    }

    /**
     * <p>checkXposedExistAndDisableIt.</p>
     *
     * @return a boolean
     */
    public boolean checkXposedExistAndDisableIt() {
        // True means the XposedBridge class was loaded and its disableHooks field set. A missing
        // class, missing field or refused access gives false.
        boolean isXposedExistStatus = SecurityCheckUtil.getSingleInstance().tryShutdownXposed(mCheckCallback);
        if (mCheckCallback != null) {
            if (isXposedExistStatus) {
                mCheckCallback.onFind("[XPOSED]It may be installed Xposed framework in the device");
            }
            mCheckCallback.onTrace("[XPOSED]isXposedExist: " + isXposedExistStatus);
        }
        return isXposedExistStatus;
    }

    /**
     * Private, so the holder's instance is the only GuardHelper that can exist.
     */
    private GuardHelper() {
    }
}
