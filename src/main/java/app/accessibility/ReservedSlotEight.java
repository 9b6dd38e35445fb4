package app.accessibility;

public final class ReservedSlotEight {}
