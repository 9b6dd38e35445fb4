package app.accessibility;

public final class ReservedSlotTwentyTwo {}
