// Stand-in for the Advance AI liveness SDK's log reporter (vendor code, not in the repo), run by LService: it takes
// the sample batches EventBus queued and keeps them in the app's file store for upload (no Advance server here).
package aai.v2liveness;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.json.JSONObject;

import app.permissions.ReporterImpl;
import app.util.Base64FileStore;

class LServiceReporter extends ReporterImpl {
    @Override
    public int report(Context context, Intent intent) {
        List<JSONObject> batches = EventBus.takeSamples();
        for (int i = 0; i < batches.size(); i++) {
            Base64FileStore.writeString(context, "liveness_samples_" + System.currentTimeMillis() + "_" + i, batches.get(i).toString());
        }
        return batches.size();
    }
}
