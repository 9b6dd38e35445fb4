package app.bridge.info;

/**
 * What a {@link app.bridge.BridgeFactory} builds for a request of a given type. No caller reads a
 * member of it.
 */
public interface CustomerInfo {
}
