/*
 * Serializable holder of a transient cache; readResolve swaps each deserialized copy for a new
 * instance, so the cache is built fresh.
 */
package o;

import java.io.Serializable;

public final class CacheSingleton implements Serializable {
    private static final long serialVersionUID = 1;
    private transient TransactionRecord2<java.lang.Object, CachedValue> cache = new TransactionRecord2<>(20, 200);

    protected final java.lang.Object readResolve() {
        return new CacheSingleton();
    }
}
