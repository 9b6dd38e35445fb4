package app.accessibility;

public final class ReservedSlotFourteen {}
