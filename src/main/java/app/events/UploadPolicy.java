/*
 * Base class for upload gates: subclasses supply isAllowed, and prepare throws
 * IllegalStateException when it is called on the main thread.
 */
package app.events;

/**
 * Decides whether uploads may go out, and guards the network work of a request.
 */
public abstract class UploadPolicy extends AbstractServiceClient {

    public UploadPolicy(ServiceOwner owner) {
        super(owner);
    }

    public abstract boolean isAllowed();

    /**
     * Network work must not run on the main thread.
     */
    public final void prepare() {
        // Only the main thread is refused, and any other thread passes.
        if (util.ThreadChecks.isMainThread()) {
            throw new IllegalStateException("Network request on the main thread");
        }
    }
}
