/*
 * Registration only logs that breadcrumb events are unavailable and ignores the given callback.
 */
package breadcrumbs;

import logging.Logger;

public class BreadcrumbErrorHandler implements HandlerRegistrar{

    @Override
    public void register(ErrorCallback errorCallback) {
        Logger.log("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.");
    }
}
