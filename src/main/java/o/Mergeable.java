/*
 * Contract for items that can describe themselves as a string and merge using two lists of other
 * Mergeable items.
 */
package o;

import java.util.List;

public interface Mergeable {
    String describe();

    void merge(List<Mergeable> list, List<Mergeable> otherList);
}
