/*
 * Retries fetching the deferred deep link until it has been retrieved or the retries run out. Each
 * run adds one to a retry counter kept in the preferences. It then either marks the link
 * permanently failed or asks the host to schedule another attempt.
 */
package app.events;

public final class DeepLinkRetryTask implements Runnable {
    public final UploadService service;

    public DeepLinkRetryTask(UploadService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        UploadService service = this.service;
        service.checkInitialized();

        // Check if deep link state is retrieved
        if (!service.host.getPreferences().deepLinkState.isRetrieved()) {
            long retryCount = service.host.getPreferences().retryCounter.getRetryCount();
            service.host.getPreferences().retryCounter.setRetryCount(retryCount + 1);

            service.host.getConfig();

            // retryCount is the value read before the increment. Reads of 0 through 4 schedule a
            // retry, so the sixth run, which reads 5, gives up.
            if (retryCount >= 5L) {
                service.host.getLogger().error().log("Permanently failed to retrieve Deferred Deep Link. Reached maximum retries.");
                service.host.getPreferences().deepLinkState.setPermanentlyFailed(true);
            } else {
                service.host.scheduleRetry();
            }
        } else {
            service.host.getLogger().info().log("Deferred Deep Link already retrieved. Not fetching again.");
        }
    }
}
