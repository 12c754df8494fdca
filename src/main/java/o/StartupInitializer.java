package o;

import android.content.Context;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * androidx.startup's AppInitializer under the name and members that StartupProvider uses.
 * Runs the {@link Initializer}s that {@link StartupProvider} discovers in its manifest meta-data,
 * each once, after the initializers that it depends on.
 */
final class StartupInitializer {
    private static volatile StartupInitializer instance;
    private static final Object LOCK = new Object();

    final Context context;
    final Set<Class<?>> discovered = new HashSet<>();
    private final Map<Class<?>, Object> initialized = new HashMap<>();

    private StartupInitializer(Context context) {
        this.context = context.getApplicationContext();
    }

    static StartupInitializer getInstance(Context context) {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new StartupInitializer(context);
                }
            }
        }
        return instance;
    }

    /** Creates the component after its dependencies; a dependency cycle is an error. */
    Object initialize(Class<?> component, Set<Class<?>> initializing) {
        synchronized (LOCK) {
            if (initializing.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
            }
            if (initialized.containsKey(component)) {
                return initialized.get(component);
            }
            initializing.add(component);
            try {
                Initializer<?> initializer = (Initializer<?>) component.getDeclaredConstructor().newInstance();
                List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                for (Class<?> dependency : dependencies) {
                    if (!initialized.containsKey(dependency)) {
                        initialize(dependency, initializing);
                    }
                }
                Object result = initializer.create(context);
                initialized.put(component, result);
                return result;
            } catch (ReflectiveOperationException e) {
                throw new StartupException(e);
            } finally {
                initializing.remove(component);
            }
        }
    }
}
