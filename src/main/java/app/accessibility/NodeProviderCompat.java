package app.accessibility;

public final class NodeProviderCompat {}
