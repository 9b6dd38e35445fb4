package app.accessibility;

public final class ReservedSlotFifteen {}
