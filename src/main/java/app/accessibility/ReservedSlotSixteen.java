package app.accessibility;

public final class ReservedSlotSixteen {}
