package app.bridge.adapter;

/**
 * What a {@link app.bridge.BridgeFactory} builds for a source of a given type. No caller reads a
 * member of it.
 */
public interface BridgeAdapter {
}
