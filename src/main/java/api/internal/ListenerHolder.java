package api.internal;

/**
 * A listener registration as a ClientConnection keeps it in its listener map, under its LazyKt
 * key. Holds no members.
 */
public final class ListenerHolder {
}
