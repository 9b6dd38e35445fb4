package locator;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide registry of configuration objects for the SDK modules: one instance per configuration type, made with
 * the type's no-argument constructor the first time it is asked for and shared from then on.
 */
public class ServiceLocator {

    private static class ServiceLocatorHolder {
        private static final ServiceLocator instance = new ServiceLocator();
    }

    private final Map<Class<?>, Object> configurations = new HashMap<>();

    public static ServiceLocator getInstance() {
        return ServiceLocatorHolder.instance;
    }

    /**
     * The shared instance of the type; null when the type can't be made (no public no-argument constructor).
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T getConfiguration(Class<?> type) {
        Object configuration = configurations.get(type);
        if (configuration == null && type != null) {
            try {
                configuration = type.getDeclaredConstructor().newInstance();
                configurations.put(type, configuration);
            } catch (ReflectiveOperationException | RuntimeException e) {
                return null;
            }
        }
        return (T) configuration;
    }

    private ServiceLocator() {
    }
}
