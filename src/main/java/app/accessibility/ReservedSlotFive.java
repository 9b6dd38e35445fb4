package app.accessibility;

public final class ReservedSlotFive {}
