/*
 * Implements a bidirectional list iterator over a fixed number of positions, and subclasses supply
 * each element through elementAt. The cursor sits between elements: next reads at the cursor and
 * then advances, while previous steps back and then reads. Alternating next and previous therefore
 * returns the same element.
 */
package o;

import java.util.NoSuchElementException;

abstract class CompletableAmb<E> extends ReadOnlyListIterator<E> {
    private int index;
    private final int size;

    protected abstract E elementAt(int position);

    /**
     * index may equal size, which puts the cursor after the last element; with size 3, indices 0
     * through 3 are accepted.
     */
    protected CompletableAmb(int size, int index) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(IndexErrors.message(index, size, "index"));
        }
        this.size = size;
        this.index = index;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final E next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final E previous() {
        if (hasPrevious()) {
            int i = this.index - 1;
            this.index = i;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Yields -1 when the cursor is at the start, as the ListIterator contract requires.
        return this.index - 1;
    }
}
