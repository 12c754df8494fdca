/*
 * Returns a set with the same elements in a smaller shared or single-element form where possible.
 */
package o;

import java.util.Collections;
import java.util.Set;

public class SetUtils extends SetUtilsBase {
    public static final <T> Set<T> normalizeSet(Set<? extends T> set) {
        Checks.checkParameterNotNull(set, "");
        // Size 0 gives the shared NoElementsSet instance, size 1 a Collections.singleton of its
        // one element, and any larger set is returned unchanged.
        switch (set.size()) {
            case 0:
                set = (Set) NoElementsSet.INSTANCE;
                break;
            case 1:
                set = Collections.singleton(set.iterator().next());
                Checks.checkValueNotNull(set, "");
                break;
        }
        return (Set<T>) set;
    }
}
