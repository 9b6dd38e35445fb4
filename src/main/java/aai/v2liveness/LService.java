/*
 * Event intent service that names itself Liveness-LService and reports through an
 * LServiceReporter.
 */
package aai.v2liveness;

import app.permissions.EventIntentService;
import app.permissions.ReporterImpl;

public class LService extends EventIntentService {

    public LService() {
        super("Liveness-LService");
    }

    @Override
    public ReporterImpl createReporter() {
        return new LServiceReporter();
    }
}
