package app.accessibility;

public final class ReservedSlotNine {}
