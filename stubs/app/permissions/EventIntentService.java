// Stand-in for the Advance AI SDK's report service base (vendor code, not in the repo): an IntentService that hands
// each intent to a new reporter from createReporter().
package app.permissions;

import android.app.IntentService;
import android.content.Intent;

public abstract class EventIntentService extends IntentService {

    public EventIntentService(String name) {
        super(name);
    }

    public abstract ReporterImpl createReporter();

    @Override
    protected void onHandleIntent(Intent intent) {
        createReporter().report(this, intent);
    }
}
