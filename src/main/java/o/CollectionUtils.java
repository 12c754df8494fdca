/*
 * Static collection helpers: one merges two collections into insertion-ordered, duplicate-free
 * form, and the other copies an iterable of zones, dropping nulls and the NONE zone.
 */
package o;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;

public final class CollectionUtils {
    /**
     * Returns collection itself when elements is empty, even if collection is null, and returns
     * elements when collection is null. Otherwise it returns a LinkedHashSet union: a
     * LinkedHashSet argument is changed in place and returned, while any other collection is
     * copied into a new set first.
     */
    public static final <T> Collection<T> union(Collection<? extends T> collection, Collection<? extends T> elements) {
        NullChecks.checkNotNullParameter(elements, "");
        if (elements.isEmpty()) {
            return (Collection<T>) collection;
        }
        if (collection == null) {
            return (Collection<T>) elements;
        }
        if (collection instanceof LinkedHashSet) {
            ((LinkedHashSet) collection).addAll(elements);
            return (Collection<T>) collection;
        }
        AbstractCollection linkedHashSet = new LinkedHashSet(collection);
        linkedHashSet.addAll(elements);
        return (Collection) linkedHashSet;
    }

    public static final ItemList<Zone> filterZones(Iterable<? extends Zone> iterable) {
        NullChecks.checkNotNullParameter(iterable, "");
        Collection zones = (Collection) new ItemList<>();
        for (Zone zone : iterable) {
            // Zone.Companion.NONE is compared by reference, so only that exact instance is
            // dropped.
            if (zone != null && zone != Zone.Companion.NONE) {
                zones.add(zone);
            }
        }
        return (ItemList) zones;
    }
}
