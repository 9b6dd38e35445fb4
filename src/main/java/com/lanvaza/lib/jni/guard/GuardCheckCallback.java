/*
 * Callback the checkers report to. EmulatorChecker and MultipleApkChecker call only onTrace, and
 * only after checking the callback for null.
 */
package com.lanvaza.lib.jni.guard;

/**
 * Receives the messages of the security checks: onFind for a detected problem (root, debugger,
 * emulator, Xposed, clone), onTrace for intermediate details of a check.
 */
public interface GuardCheckCallback {
    void onFind(String msg);

    void onTrace(String msg);
}
