package app.accessibility;

public final class ReservedSlotOne {}
