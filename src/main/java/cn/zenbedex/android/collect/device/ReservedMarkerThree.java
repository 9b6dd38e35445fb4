package cn.zenbedex.android.collect.device;

public final class ReservedMarkerThree {
}
