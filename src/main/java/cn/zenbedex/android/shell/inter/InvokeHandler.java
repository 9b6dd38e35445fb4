/*
 * Same single-method shape as InfoProvider; PackageInfoLoader runs its lookups through it.
 */
package cn.zenbedex.android.shell.inter;

/**
 * A deferred call: the lookup it wraps runs only when invoke() is called, and whatever it throws
 * reaches the caller.
 */
public interface InvokeHandler {

    Object invoke() throws Throwable;
}
