/*
 * Looks up a cached list of classes by a triple of classes, reusing one spare key object across
 * calls so that a lookup can avoid allocating a key.
 */
package o;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ClassArrayCache {
    public final CompactMap<ClassTripleKey, List<Class<?>>> cache = new CompactMap<>();
    private final AtomicReference<ClassTripleKey> reusableKey = new AtomicReference<>();

    public final List<Class<?>> lookup(Class<?> cls, Class<?> cls2, Class<?> cls3) {
        List<Class<?>> list;
        // getAndSet(null) takes the spare key exclusively, so a concurrent lookup sees null and
        // builds its own key instead of sharing this one.
        ClassTripleKey andSet = this.reusableKey.getAndSet(null);
        if (andSet == null) {
            andSet = new ClassTripleKey(cls, cls2, cls3);
        } else {
            andSet.first = cls;
            andSet.second = cls2;
            andSet.third = cls3;
        }
        // Access to the map is synchronized on the map itself.
        synchronized (this.cache) {
            list = this.cache.get(andSet);
        }
        // The key is handed back as the spare only after the get, so it is not overwritten while
        // the lookup is still using it.
        this.reusableKey.set(andSet);
        return list;
    }
}
