// Stand-in for the Advance AI SDK's reporter base (vendor code, not in the repo): the work an EventIntentService
// runs for each intent it is started with.
package app.permissions;

import android.content.Context;
import android.content.Intent;

public abstract class ReporterImpl {
    /** Reports what is pending; returns how many items it handled. Runs on the service's worker thread. */
    public abstract int report(Context context, Intent intent);
}
