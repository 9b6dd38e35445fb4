package app.accessibility;

public final class ReservedSlotTen {}
