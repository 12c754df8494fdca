/*
 * Keeps values in storage supplied by subclasses, keyed by class name. register checks both
 * arguments, takes the class reference's name, checks that it is non-null and passes it to put.
 * Iteration and isEmpty read the same storage from getStorage. The nested accessor reads a fixed
 * index from that storage.
 */
package app;

import o.Checks;
import java.util.Iterator;

public abstract class ClassKeyedStore<K, V> implements Iterable<V>, AESPBEWithSHA256AESCBC192 {
    /* Stores the value under the name of the given class. */
    protected final void register(ClassReference<? extends K> type, V value) {
        Checks.checkParameter(type, "");
        Checks.checkParameter(value, "");
        String name = type.getName();
        Checks.checkNotNull((java.lang.Object) name);
        put(name, value);
    }

    protected abstract ReaderStatusConnecting<V> getStorage();

    protected abstract void put(String key, V value);

    protected abstract Registry<K, V> getRegistry();

    @Override
    public final Iterator<V> iterator() {
        return getStorage().iterator();
    }

    public final boolean isEmpty() {
        return getStorage().size() == 0;
    }

    /* Reads the value kept at a fixed position of a store. */
    public static abstract class JCERSAPublicKey<K, V, T extends V> {
        private final int index;

        public JCERSAPublicKey(int index) {
            this.index = index;
        }

        protected final T extract(ClassKeyedStore<K, V> store) {
            Checks.checkParameter(store, "");
            // The cast to T is unchecked, so a wrong index or stored type shows up as
            // ClassCastException only where the result is used.
            return (T) store.getStorage().get(this.index);
        }
    }
}
