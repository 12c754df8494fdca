/*
 * Serializable holder of two tables from TypeKey to TypeHandler: an unbounded HashMap with initial
 * capacity 8, and a BoundedMap. On serialization, writeReplace leaves the BoundedMap untouched.
 */
package o;

import java.io.Serializable;
import java.util.HashMap;

public final class CacheHolder implements Serializable {
    private static final long serialVersionUID = 1;
    private HashMap<TypeKey, TypeHandler<Object>> cache = new HashMap<>(8);
    /**
     * Math.min(64, 500) always evaluates to 64, so this is the first argument BoundedMap receives.
     */
    private BoundedMap<TypeKey, TypeHandler<Object>> buffer = new BoundedMap<>(Math.min(64, 500), 2000);

    private CacheHolder(byte b) {
    }

    public CacheHolder() {
        this((byte) 0);
    }

    // Empties the unbounded map before this object is serialized.
    final Object writeReplace() {
        this.cache.clear();
        return this;
    }
}
