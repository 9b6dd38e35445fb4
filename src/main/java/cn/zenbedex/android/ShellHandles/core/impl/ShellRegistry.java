package cn.zenbedex.android.ShellHandles.core.impl;

import cn.zenbedex.android.ShellHandles.core.BaseShell;

import java.util.ArrayList;
import java.util.List;

/**
 * The shells that have been scheduled, in the order they reported; a shell is kept once.
 */
final class ShellRegistry {

    private static final List<BaseShell> SHELLS = new ArrayList<>();

    private ShellRegistry() {}

    static void register(BaseShell shell) {
        synchronized (SHELLS) {
            if (!SHELLS.contains(shell)) {
                SHELLS.add(shell);
            }
        }
    }
}
