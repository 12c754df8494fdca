/*
 * Abstract base that keeps the ItemIndex given to its constructor in a private field.
 */
package o;

public abstract class IndexedBase {
    private ItemIndex index;

    public IndexedBase(ItemIndex index) {
        this.index = index;
    }
}
