/*
 * Wraps an array as a public fixed-size list view backed by that array.
 */
package o;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public final class SerializableList<T extends Serializable> implements Serializable {
    public List<T> items;

    public SerializableList(T[] items) {
        this.items = Arrays.asList(items);
    }
}
