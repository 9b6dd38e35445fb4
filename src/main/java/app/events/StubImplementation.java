/*
 * Storage placeholder: load always returns false, and fail always throws SecurityException
 * whatever its arguments.
 */
package app.events;

public final class StubImplementation extends BaseStorage {

    public StubImplementation(ServiceHost serviceHost) {
        super(serviceHost);
    }

    @Override
    public final boolean load() {
        return false;
    }

    public static final String fail(String first, String second) {
        throw new SecurityException("This implementation should not be used.");
    }
}
