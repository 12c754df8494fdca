/*
 * Gives synchronized access to the loaders available for a model class. The first time a class is
 * requested, getCachedLoaders builds its loader list through LoaderFactory, wraps it unmodifiable
 * and stores it in LoaderCache; later calls return the stored list. getModelLoaders asks the
 * factory for data classes under the same lock.
 */
package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LoaderRegistry {
    public final LoaderCache cache = new LoaderCache();
    public final LoaderFactory loaderFactory;

    public LoaderRegistry(InstancePools.Pool<List<Throwable>> throwableListPool) {
        this(new LoaderFactory(throwableListPool));
    }

    private LoaderRegistry(LoaderFactory factory) {
        this.loaderFactory = factory;
    }

    public final List<Class<?>> getModelLoaders(Class<?> modelClass) {
        List dataClasses;
        // Locks on the registry, the same monitor getCachedLoaders uses, so these two methods
        // never call the factory concurrently.
        synchronized (this) {
            dataClasses = loaderFactory.dataClassesFor(modelClass);
        }
        return dataClasses;
    }

    public final <A> List<DataLoader<A, ?>> getCachedLoaders(Class<A> cls) {
        List list;
        synchronized (this) {
            LoaderCache.CachedLoaders<?> cachedLoaders = cache.loaders.get(cls);
            // A missing entry and an entry holding a null list both lead to a build.
            if (cachedLoaders == null) {
                list = null;
            } else {
                list = cachedLoaders.loaders;
            }
            if (list == null) {
                list = Collections.unmodifiableList(loaderFactory.buildLoaders(cls));
                // A non-null result from put means an entry was already stored for this class, and
                // that is treated as an error. Under the lock this can happen only when the stored
                // entry held a null list.
                if (cache.loaders.put(cls, new LoaderCache.CachedLoaders<>(list)) != null) {
                    StringBuilder stringBuilder = new StringBuilder("Already cached loaders for model: ");
                    stringBuilder.append(cls);
                    throw new IllegalStateException(stringBuilder.toString());
                }
            }
        }
        return list;
    }

    public static final class LoaderCache {
        public final Map<Class<?>, CachedLoaders<?>> loaders = new HashMap<>();

        LoaderCache() {
        }

        /**
         * Wraps one model's loader list so that lists for different model types can share one map.
         */
        static final class CachedLoaders<Model> {
            final List<DataLoader<Model, ?>> loaders;

            public CachedLoaders(List<DataLoader<Model, ?>> list) {
                loaders = list;
            }
        }
    }
}
