/*
 * Picks one element of a set, either toggling between two preferred values or moving past the
 * current one.
 */
package o;

import java.util.Set;

public final class SetSelector {
    static final <T> T selectElement(Set<? extends T> set, T first, T second, T current, boolean pairMode) {
        // Example with first and second both in the set: if current is second, null is returned;
        // if current is null, first is returned; otherwise current is kept.
        if (pairMode) {
            java.lang.Object chosen;
            if (set.contains(first)) {
                chosen = first;
            } else if (set.contains(second)) {
                chosen = second;
            } else {
                chosen = null;
            }
            if (Checks.areEqual(chosen, first) && Checks.areEqual(current, second)) {
                current = null;
            } else if (current == null) {
                current = (T) chosen;
            }
            return current;
        }
        // Removes current, then returns the first remaining element in set order; an empty result
        // makes first throw NoSuchElementException.
        if (current != null) {
            Set remaining = kotlin.collections.CollectionsKt.toSet((Iterable) kotlin.collections.SetsKt.minus(set, current));
            if (remaining != null) {
                set = remaining;
            }
        }
        return (T) kotlin.collections.CollectionsKt.first((Iterable) set);
    }
}
