package app.accessibility;

public final class ReservedSlotTwentyFive {}
