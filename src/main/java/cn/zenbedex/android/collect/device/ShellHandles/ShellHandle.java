package cn.zenbedex.android.collect.device.ShellHandles;

import cn.zenbedex.android.collect.device.common.InfoProvider;

/**
 * The collection's deferred reading under the name the shell handles use: an InfoProvider (the
 * device is read only when get() runs).
 */
public interface ShellHandle extends InfoProvider {
}
