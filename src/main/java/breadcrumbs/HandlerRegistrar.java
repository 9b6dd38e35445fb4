package breadcrumbs;

/**
 * Implementations decide whether and how the callback is kept.
 */
public interface HandlerRegistrar {
    /**
     * Registers the given callback.
     * @param errorCallback Callback to register.
     */
    public abstract void register(ErrorCallback errorCallback);
}
