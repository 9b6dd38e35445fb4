package app.bridge.source;

/**
 * The source a {@link app.bridge.BridgeFactory} builds a {@link app.bridge.adapter.BridgeAdapter}
 * for. No caller reads a member of it.
 */
public interface BridgeSource {
}
