package app.accessibility;

public final class ReservedSlotEighteen {}
