package app.accessibility;

public final class ReservedSlotTwentySeven {}
