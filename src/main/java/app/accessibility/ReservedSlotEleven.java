package app.accessibility;

public final class ReservedSlotEleven {}
