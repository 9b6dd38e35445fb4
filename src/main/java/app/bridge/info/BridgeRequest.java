package app.bridge.info;

/**
 * The request a {@link app.bridge.BridgeFactory} builds a {@link CustomerInfo} from. No caller
 * reads a member of it.
 */
public interface BridgeRequest {
}
