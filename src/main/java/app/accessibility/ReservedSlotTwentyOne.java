package app.accessibility;

public final class ReservedSlotTwentyOne {}
