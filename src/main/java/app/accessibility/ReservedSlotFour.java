package app.accessibility;

public final class ReservedSlotFour {}
