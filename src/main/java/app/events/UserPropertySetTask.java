/*
 * Runnable that defers one call: run() passes the stored AtomicReference, null, the package name
 * and the event to the owner's service client fetch. The reference is the creator's own object, so
 * it stays shared with whoever created the task.
 */
package app.events;

import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertySetTask implements Runnable {

    public final UploadService service;

    public final AtomicReference reference;
    public final String packageName;
    public final String event;

    // The domain argument is accepted but not stored.
    public UserPropertySetTask(UploadService service, AtomicReference reference, String domain, String packageName, String event) {
        this.service = service;
        this.reference = reference;
        this.packageName = packageName;
        this.event = event;
    }

    @Override
    public final void run() {
        service.owner.getServiceClient().fetch(reference, null, packageName, event);
    }
}
