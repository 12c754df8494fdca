/*
 * Forwards every read to the wrapped StringSource: size, indexed access, elementAt, iteration in
 * both directions, and unwrap. Changes made through the delegate are therefore visible through
 * this view. The two iterators keep their own delegate iterator and reject add, set and remove.
 */
package o;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/**
 * Read-only view over a {@link StringSource}; every mutating call throws.
 */
public final class UnmodifiableStringList extends AbstractList implements StringSource, RandomAccess {
    /**
     * The source is held by reference, so size and contents always reflect the delegate's current
     * state.
     */
    final StringSource delegate;

    public UnmodifiableStringList(StringSource message) {
        this.delegate = message;
    }

    @Override
    public final Object elementAt(int position) {
        return this.delegate.elementAt(position);
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    /**
     * The byte-string add from StringSource is rejected in the same way as the list mutators
     * inherited from AbstractList.
     */
    @Override
    public final void add(ImmutableBytes value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ListIterator<String> listIterator(final int index) {
        return new ListIterator() {
            // The starting position is whatever the delegate's listIterator(index) produces; this
            // class adds no bounds check of its own.
            private ListIterator<String> listIterator = UnmodifiableStringList.this.delegate.listIterator(index);

            @Override
            public final void add(Object obj) {
                String str = (String) obj;
                throw new UnsupportedOperationException();
            }

            @Override
            public final void set(Object obj) {
                String str = (String) obj;
                throw new UnsupportedOperationException();
            }

            @Override
            public final boolean hasNext() {
                return this.listIterator.hasNext();
            }

            @Override
            public final boolean hasPrevious() {
                return this.listIterator.hasPrevious();
            }

            @Override
            public final int nextIndex() {
                return this.listIterator.nextIndex();
            }

            @Override
            public final int previousIndex() {
                return this.listIterator.previousIndex();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public final Object next() {
                // Navigation in both directions goes straight to the delegate's iterator, so its
                // position and its end-of-list errors apply unchanged.
                return (String) this.listIterator.next();
            }

            @Override
            public final Object previous() {
                return (String) this.listIterator.previous();
            }
        };
    }

    @Override
    public final Iterator<String> iterator() {
        return new Iterator() {
            // A separate delegate iterator is taken for each call, so two iterations over this
            // view do not share a position.
            private Iterator<String> iterator = UnmodifiableStringList.this.delegate.iterator();

            @Override
            public final boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public final Object next() {
                return (String) this.iterator.next();
            }
        };
    }

    @Override
    public final List<?> unwrap() {
        // Passes the call through to the delegate without wrapping the result.
        return this.delegate.unwrap();
    }

    @Override
    public final Object get(int i) {
        // Indexed reads use the delegate's get, kept separate from elementAt; both forward their
        // index unchanged.
        return (String) this.delegate.get(i);
    }

    @Override
    public final StringSource asUnmodifiable() {
        // The view is already read-only, so it returns itself instead of adding another wrapper
        // layer.
        return this;
    }
}
