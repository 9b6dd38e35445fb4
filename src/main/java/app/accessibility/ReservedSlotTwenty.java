package app.accessibility;

public final class ReservedSlotTwenty {}
