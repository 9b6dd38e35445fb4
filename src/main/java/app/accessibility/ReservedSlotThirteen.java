package app.accessibility;

public final class ReservedSlotThirteen {}
