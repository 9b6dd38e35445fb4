package cn.zenbedex.android.ShellHandles.core;

/**
 * The options a shell is created with. The shells here read none of them; a shell only keeps the
 * config it was given.
 */
public interface ShellConfig {
}
