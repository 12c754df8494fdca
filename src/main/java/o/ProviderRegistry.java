/*
 * Maps classes to providers in a list guarded by the instance lock, so lookups scan in
 * registration order.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ProviderRegistry {
    private final List<ProviderEntry<?>> entries = new ArrayList();

    static final class ProviderEntry<T> {
        final Class<T> type;
        final Provider<T> provider;

        ProviderEntry(Class<T> type, Provider<T> provider) {
            this.type = type;
            this.provider = provider;
        }
    }

    /**
     * Returns the first entry registered for the requested class or a supertype of it, so an entry
     * for Number answers Integer; returns null if none match.
     */
    public synchronized <T> Provider<T> get(Class<T> cls) {
        for (ProviderEntry<?> providerEntry : this.entries) {
            if (providerEntry.type.isAssignableFrom(cls)) {
                return (Provider<T>) providerEntry.provider;
            }
        }
        return null;
    }

    /**
     * Appends without replacing, so an earlier matching entry keeps winning.
     */
    public synchronized <T> void put(Class<T> cls, Provider<T> provider) {
        this.entries.add(new ProviderEntry<>(cls, provider));
    }
}
