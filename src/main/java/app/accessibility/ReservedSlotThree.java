package app.accessibility;

public final class ReservedSlotThree {}
