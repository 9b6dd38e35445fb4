/*
 * Immutable bundle that pairs an ApiCall with an int id and the GoogleApi client it belongs to.
 */
package api.internal;

public final class ClientRegistration {
    public final ApiCall apiCall;
    public final int clientId;
    public final com.google.android.gms.common.api.GoogleApi client;

    public ClientRegistration(ApiCall apiCall, int i, com.google.android.gms.common.api.GoogleApi client) {
        this.apiCall = apiCall;
        this.clientId = i;
        this.client = client;
    }
}
