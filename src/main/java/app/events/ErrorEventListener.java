/*
 * Routes incoming events to the host executor as ErrorEventRunnable tasks, always named "_err".
 * Without a package name it only logs a warning, and only if an owner exists.
 */
package app.events;

import android.os.Bundle;
import android.text.TextUtils;

public final class ErrorEventListener
        implements EventListener {

    public final ServiceHost host;

    public ErrorEventListener(ServiceHost servicehost) {
        host = servicehost;
    }

    @Override
    public final void onEvent(String packagename, String eventname, Bundle eventvalue) {
        // TextUtils.isEmpty treats null the same as "", so both take the warning path.
        if (TextUtils.isEmpty(packagename)) {
            if (ServiceHost.getOwner(host) != null) {
                ServiceHost.getOwner(host).getLogger().warn().log("AppId not known when logging event", "_err");
            }
        } else {
            host.getExecutor().post(new ErrorEventRunnable(this, packagename, "_err", eventvalue));
        }
    }
}
