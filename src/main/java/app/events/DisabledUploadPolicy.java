/*
 * An UploadPolicy whose isAllowed returns false on every call.
 */
package app.events;

public final class DisabledUploadPolicy extends UploadPolicy {
    public DisabledUploadPolicy(ServiceOwner owner) {
        super(owner);
    }

    @Override
    public final boolean isAllowed() {
        return false;
    }
}
