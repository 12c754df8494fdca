package common;

import o.RuntimeChecks;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Static helpers that merge nested iterables into one list.
 */
public class ItemFlattener extends IterableHelpers {
    /**
     * Returns a single list of all elements yielded from all the given Iterable objects.
     *
     * @param iterables the iterables whose elements are collected
     * @return a list of all the elements from iterables.
     */
    public static final <T> List<T> flatten(Iterable<? extends Iterable<? extends T>> iterables) {
        RuntimeChecks.checkNotNull(iterables, "");
        ArrayList<T> list = new ArrayList<>();

        // Order is kept: elements appear by iterable, then by position within it. An empty outer
        // iterable gives an empty list.
        for (Iterable<? extends T> iterable : iterables) {
            CollectionHelpers.addAll((Collection) list, iterable);
        }

        return (List) list;
    }
}
