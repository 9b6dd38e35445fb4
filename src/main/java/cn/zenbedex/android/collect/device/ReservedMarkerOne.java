package cn.zenbedex.android.collect.device;

/**
 * Empty final class with no members; nothing in the shown code refers to it.
 */
public final class ReservedMarkerOne {
}
