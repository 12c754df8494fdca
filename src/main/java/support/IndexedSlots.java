/*
 * Keeps object slots in a list that starts with one null slot. Lookup is by reference.
 */
package support;

import java.util.ArrayList;
import java.util.List;

public final class IndexedSlots {
    public static final Object EMPTY = new Object();
    public final List<Object> items = new ArrayList();

    public IndexedSlots() {
        this.items.add(null);
        this.items.size();
    }

    public final void set(int i, Object obj) {
        // An index inside the list replaces that slot, and an index equal to the size appends. A
        // larger index makes add throw IndexOutOfBoundsException.
        if (this.items.size() > i) {
            this.items.remove(i);
        }
        this.items.add(i, obj);
    }

    public final int indexOf(Object obj) {
        int size = this.items.size();
        for (int i = 0; i < size; i++) {
            // Uses ==, so an equal but distinct object is not found.
            if (this.items.get(i) == obj) {
                return i;
            }
        }
        return -1;
    }
}
