/*
 * Holds nine independent flags. Each has a getter and a setter that returns this, so calls chain,
 * e.g. new GuardConfig().setPreventRoot(true).setPreventDebug(true). The fields start false, so a
 * new config switches nothing on. Nothing here checks combinations or links one flag to another.
 */
package com.lanvaza.lib.jni.guard;

/**
 * Which security checks {@link GuardHelper#initialize} runs; every check is off until it is switched on.
 */
public class GuardConfig {
    /**
     * The four clone flags that name a method (path, package, socket, task) and preventCloneApp
     * are separate fields; switching one on sets none of the others.
     */
    private boolean preventCloneByPath;
    private boolean preventCloneByPackage;
    private boolean preventCloneBySocket;
    private boolean preventCloneByTask;
    private boolean preventCloneApp;
    /**
     * The stored values are only read back through the getters; this class runs no check itself.
     */
    private boolean preventRoot;
    private boolean preventDebug;
    private boolean preventXposed;
    private boolean preventEmulator;

    public boolean isPreventCloneByPath() {
        return preventCloneByPath;
    }

    public GuardConfig setPreventCloneByPath(boolean preventCloneByPath) {
        this.preventCloneByPath = preventCloneByPath;
        return this;
    }

    public boolean isPreventCloneByPackage() {
        return preventCloneByPackage;
    }

    public GuardConfig setPreventCloneByPackage(boolean preventCloneByPackage) {
        this.preventCloneByPackage = preventCloneByPackage;
        return this;
    }

    public boolean isPreventCloneBySocket() {
        return preventCloneBySocket;
    }

    public GuardConfig setPreventCloneBySocket(boolean preventCloneBySocket) {
        this.preventCloneBySocket = preventCloneBySocket;
        return this;
    }

    public boolean isPreventCloneByTask() {
        return preventCloneByTask;
    }

    public GuardConfig setPreventCloneByTask(boolean preventCloneByTask) {
        this.preventCloneByTask = preventCloneByTask;
        return this;
    }

    public boolean isPreventCloneApp() {
        return preventCloneApp;
    }

    public GuardConfig setPreventCloneApp(boolean preventCloneApp) {
        this.preventCloneApp = preventCloneApp;
        return this;
    }

    public boolean isPreventRoot() {
        return preventRoot;
    }

    public GuardConfig setPreventRoot(boolean preventRoot) {
        this.preventRoot = preventRoot;
        return this;
    }

    public boolean isPreventDebug() {
        return preventDebug;
    }

    public GuardConfig setPreventDebug(boolean preventDebug) {
        this.preventDebug = preventDebug;
        return this;
    }

    public boolean isPreventXposed() {
        return preventXposed;
    }

    public GuardConfig setPreventXposed(boolean preventXposed) {
        this.preventXposed = preventXposed;
        return this;
    }

    public boolean isPreventEmulator() {
        return preventEmulator;
    }

    public GuardConfig setPreventEmulator(boolean preventEmulator) {
        this.preventEmulator = preventEmulator;
        return this;
    }
}
