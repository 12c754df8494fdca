/*
 * Immutable one-element set in which every query is answered from the single stored element, so
 * there is no backing collection.
 */
package o;

import java.util.Iterator;

import javax.annotation.CheckForNull;

final class SingletonSet<E> extends FrozenSet<E> {
    private transient E element;

    SingletonSet(E element) {
        this.element = element;
    }

    @Override
    public final boolean contains(@CheckForNull java.lang.Object obj) {
        // Calls equals on the stored element, so the element must be non-null; the argument may be
        // null and then gives false for ordinary equals implementations.
        return this.element.equals(obj);
    }

    @Override
    public final int hashCode() {
        // Equals the element's own hash, matching the Set rule that a set's hash is the sum of its
        // members' hashes.
        return this.element.hashCode();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final ReadOnlyIterator<E> readOnlyIterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final FrozenList<E> createList() {
        return FrozenList.of(this.element);
    }

    @Override
    public final String toString() {
        // For an element whose text is "a" this builds "[a]"; the builder is sized to the text
        // length plus the two brackets.
        String text = String.valueOf(this.element.toString());
        return new StringBuilder(text.length() + 2).append('[').append(text).append(']').toString();
    }

    @Override
    final boolean isPartialView() {
        return false;
    }

    @Override
    public final Iterator<E> iterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    final int copyInto(java.lang.Object[] array, int i) {
        // Writes the element at index i and returns the next free index, e.g. i = 3 fills array[3]
        // and returns 4.
        array[i] = this.element;
        return i + 1;
    }
}
