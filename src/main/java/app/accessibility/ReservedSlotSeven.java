package app.accessibility;

public final class ReservedSlotSeven {}
