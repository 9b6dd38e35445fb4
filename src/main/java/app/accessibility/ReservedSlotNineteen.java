package app.accessibility;

public final class ReservedSlotNineteen {}
