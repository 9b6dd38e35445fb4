/*
 * Runnable that, when run, asks the owner's service client to fill the shared AtomicReference with
 * user properties for the stored origin and name, passing null for the app id.
 */
package app.events;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredEventTask implements Runnable {

    public final UploadService service;
    public final AtomicReference result;
    public final String origin;
    public final String name;
    /**
     * Passed unchanged as the last argument of requestUserProperties.
     */
    public final boolean includeAll;

    public DeferredEventTask(UploadService uploadService, AtomicReference atomicReference, String appId, String origin, String name, boolean includeAll) {
        this.service = uploadService;
        this.result = atomicReference;
        this.origin = origin;
        this.name = name;
        this.includeAll = includeAll;
    }

    @Override
    public final void run() {
        this.service.owner.getServiceClient().requestUserProperties(this.result, null, this.origin, this.name, this.includeAll);
    }
}
