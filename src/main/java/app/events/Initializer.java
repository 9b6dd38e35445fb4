/*
 * Base for service clients with a one-time initialization. There are two entry points: initialize,
 * which consults shouldInitialize, and initializeNow, which runs the onInitialize hook. Both throw
 * if the client is already initialized.
 */
package app.events;

public abstract class Initializer extends AbstractServiceClient
{

    public Initializer(ServiceOwner serviceowner)
    {
        super(serviceowner);
        initialized = false;
        owner.onComponentCreated();
    }

    public void onInitialize()
    {
    }

    public final void initialize()
    {
        if (initialized)
        {
            throw new IllegalStateException("Can't initialize twice");
        }
        // A true result returns early and leaves initialized false, so initialize can be called
        // again later. The owner is not notified in that case.
        if (shouldInitialize())
        {
            return;
        } else
        {
            owner.onComponentInitialized();
            initialized = true;
            return;
        }
    }

    public final void checkInitialized()
    {
        if (!isInitialized())
        {
            throw new IllegalStateException("Not initialized");
        } else
        {
            return;
        }
    }

    public final boolean isInitialized()
    {
        if (initialized)
        {
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Unlike initialize, this always runs the onInitialize hook and never consults
     * shouldInitialize.
     */
    public final void initializeNow()
    {
        if (initialized)
        {
            throw new IllegalStateException("Can't initialize twice");
        } else
        {
            onInitialize();
            owner.onComponentInitialized();
            // The flag is set after the hook and the owner callback, so an exception in either
            // leaves the client uninitialized.
            initialized = true;
            return;
        }
    }

    public abstract boolean shouldInitialize();

    public boolean initialized;
}
