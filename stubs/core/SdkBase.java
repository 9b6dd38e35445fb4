// Stand-in for the base class of the Advance AI liveness SDK's entry point (vendor code, not in the repo or any
// registry): it keeps the Application the SDK was started with.
package core;

import android.app.Application;

public class SdkBase {
    protected static Application application;
    protected static boolean initialized;

    public static void init(Application app) {
        application = app;
        initialized = app != null;
    }
}
