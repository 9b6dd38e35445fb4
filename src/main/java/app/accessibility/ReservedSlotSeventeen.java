package app.accessibility;

public final class ReservedSlotSeventeen {}
