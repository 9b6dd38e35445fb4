package app.accessibility;

public final class ReservedSlotTwentySix {}
