/*
 * Mutable holder pairing a value with an index and a ready flag.
 */
package o;

public final class ObservableHide<T> {
    public T value;
    int index;
    /**
     * Starts false; the constructor leaves it unset.
     */
    boolean ready = false;

    public ObservableHide(T t, int i) {
        this.value = t;
        this.index = i;
    }
}
