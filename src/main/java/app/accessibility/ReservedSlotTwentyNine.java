package app.accessibility;

public final class ReservedSlotTwentyNine {}
