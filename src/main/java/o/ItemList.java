/*
 * Wraps a public ArrayList created with the given initial capacity.
 */
package o;

import java.util.ArrayList;

public final class ItemList<T> {
    public final ArrayList<T> items;

    public ItemList(int i) {
        this.items = new ArrayList<>(i);
    }
}
