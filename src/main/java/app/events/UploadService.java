/*
 * Built on an owner, the service makes a DeepLinkRetryTask the host's retry action at
 * construction, so host.scheduleRetry can rerun it later. When data collection turns on, a fresh
 * task is posted at once.
 */
package app.events;

/**
 * Front of measurement for the app: it follows the data collection setting and keeps retrying the
 * deferred deep link fetch, which it registers as its host's retry action.
 */
public final class UploadService extends Initializer {

    public UploadService(ServiceOwner owner) {
        super(owner);
        host.setRetryAction(new DeepLinkRetryTask(this));
    }

    @Override
    public final boolean shouldInitialize() {
        // Nothing has to wait: the service initializes whenever asked.
        return false;
    }

    /**
     * Once data collection is on, the deferred deep link fetch is tried again on the worker.
     */
    public static void onDataCollectionChanged(UploadService service) {
        boolean enabled = service.owner.isDataCollectionEnabled();
        service.owner.getLogger().verbose().log("Data collection changed. enabled", Boolean.valueOf(enabled));
        if (enabled) {
            // The task is posted to the worker rather than run here, so it runs off the caller's
            // thread; nothing is posted while collection stays off.
            service.host.getExecutor().post(new DeepLinkRetryTask(service));
        }
    }
}
