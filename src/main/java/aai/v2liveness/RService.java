/*
 * Event intent service that names itself Liveness-RService and reports through an
 * RServiceReporter.
 */
package aai.v2liveness;

import app.permissions.EventIntentService;
import app.permissions.ReporterImpl;

public class RService extends EventIntentService {

    public RService() {
        super("Liveness-RService");
    }

    @Override
    public ReporterImpl createReporter() {
        return new RServiceReporter();
    }
}
