/*
 * Keeps a one-time initialization flag for a component and reports its creation and initialization
 * to the owner; checkInitialized throws until the flag is set.
 */
package app.events;

public abstract class ActivityBase extends AbstractServiceClient {
    public boolean initialized;

    public ActivityBase(ServiceOwner serviceOwner) {
        super(serviceOwner);
        this.owner.onComponentCreated();
    }

    public final void checkInitialized() {
        if (!isInitialized()) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void onInitialize() {
    }

    /**
     * Throws on a repeat call; when isInitSkipped is true nothing happens and the flag stays
     * false. The onInitialize hook is not called here.
     */
    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!isInitSkipped()) {
            this.owner.onComponentInitialized();
            this.initialized = true;
        }
    }

    /**
     * Ignores isInitSkipped: runs the onInitialize hook, then notifies the owner, then sets the
     * flag.
     */
    public final void forceInitialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        onInitialize();
        this.owner.onComponentInitialized();
        this.initialized = true;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public abstract boolean isInitSkipped();
}
