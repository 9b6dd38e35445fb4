package app.accessibility;

public final class ReservedSlotTwentyEight {}
