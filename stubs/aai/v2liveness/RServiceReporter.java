// Stand-in for the Advance AI liveness SDK's snapshot reporter (vendor code, not in the repo), run by RService: it
// takes the snapshots EventBus queued and keeps them in the app's file store for upload (no Advance server here).
package aai.v2liveness;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import org.json.JSONObject;

import app.permissions.ReporterImpl;
import app.util.Base64FileStore;

class RServiceReporter extends ReporterImpl {
    @Override
    public int report(Context context, Intent intent) {
        List<JSONObject> snapshots = EventBus.takeSnapshots();
        for (int i = 0; i < snapshots.size(); i++) {
            Base64FileStore.writeString(context, "liveness_snapshot_" + System.currentTimeMillis() + "_" + i, snapshots.get(i).toString());
        }
        return snapshots.size();
    }
}
