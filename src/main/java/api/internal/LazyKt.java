package api.internal;

/**
 * Key of a listener registration in a ClientConnection's listener map; keys compare by identity.
 */
public final class LazyKt {
}
