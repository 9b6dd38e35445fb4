package app.accessibility;

public final class ReservedSlotTwelve {}
