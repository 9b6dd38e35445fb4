package app.accessibility;

public final class ReservedSlotTwentyFour {}
