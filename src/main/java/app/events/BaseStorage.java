/*
 * Base for storage components that must be initialized exactly once, through load, before use.
 */
package app.events;

public abstract class BaseStorage extends BaseComponent
{

    public BaseStorage(ServiceHost servicehost)
    {
        super(servicehost);
        initialized = false;
        host.onComponentCreated();
    }

    public final void assertInitialized()
    {
        if (!isInitialized())
        {
            throw new IllegalStateException("Not initialized");
        } else
        {
            return;
        }
    }

    public final void initialize()
    {
        if (initialized)
        {
            throw new IllegalStateException("Can't initialize twice");
        } else
        {
            // Load's boolean result is ignored. The flag is set last, so if load throws the
            // component stays uninitialized and can be retried.
            load();
            host.onComponentInitialized();
            initialized = true;
            return;
        }
    }

    public abstract boolean load();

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

    public boolean initialized;
}
