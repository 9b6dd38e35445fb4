/*
 * Abstract base that each vendor identity provider extends. The subclass supplies the service
 * intent and name, reports availability, reads the tokens and handles the connected binder. The
 * base keeps the context and config and provides logging.
 */
package cn.zenbedex.android.device.identity;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.zenbedex.mobrisk.util.DebugLog;

/**
 * Base of the vendor identity providers: a vendor service reached through the intent the subclass
 * gives, and the tokens read from it (package, app and secondary token). Once the service is
 * connected the provider attaches itself to the receiver from its config.
 */
public abstract class BaseProvider {

    protected final Context context;

    /**
     * Holds the ProviderConfig given to the constructor, despite the field's name.
     */
    protected final ProviderConfig tokenHelper;

    public BaseProvider(Context context, ProviderConfig config) {
        this.context = context;
        this.tokenHelper = config;
    }

    public abstract boolean isAvailable();

    public abstract String getPackageToken();

    public abstract Intent createIntent();

    public abstract String getAppToken();

    public abstract String getSecondaryToken();

    public abstract String getServiceName();

    /**
     * Receives the binder of the connected service; the subclass decides how to read from it.
     */
    public abstract void onServiceConnected(IBinder service);

    /**
     * A value the provider reads beside its service; null for a provider that has none.
     */
    public String getHelperValue() {
        // Subclasses that read no such value inherit this null.
        return null;
    }

    /**
     * Writes a line to the SDK's debug log, tagged with the provider's class.
     */
    protected final void log(String message) {
        // getSimpleName gives the runtime subclass's name, so the log lines of different providers
        // can be told apart.
        DebugLog.logDebug(getClass().getSimpleName() + ": " + message);
    }
}
