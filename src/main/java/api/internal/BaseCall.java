/*
 * Abstract ApiCall that adds two questions, both asked for a given ClientConnection: which
 * features the client must offer for the call, and whether missing features may be resolved
 * automatically.
 */
package api.internal;

import com.google.android.gms.common.Feature;

/**
 * An ApiCall that tells which features it needs from the client and whether missing features
 * should be resolved automatically.
 */
public abstract class BaseCall extends ApiCall {

    public BaseCall(int id) {
        super(id);
    }

    public abstract Feature[] getRequiredFeatures(ClientConnection clientConnection);

    public abstract boolean canAutoResolve(ClientConnection clientConnection);
}
