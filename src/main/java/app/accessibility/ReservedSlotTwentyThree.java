package app.accessibility;

public final class ReservedSlotTwentyThree {}
