package app.accessibility;

public final class ReservedSlotTwo {}
