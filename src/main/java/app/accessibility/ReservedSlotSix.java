package app.accessibility;

public final class ReservedSlotSix {}
