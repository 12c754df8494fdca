/*
 * Read-only List view: size, get, getByteData and underlyingElements go straight to the delegate,
 * and both iterator kinds wrap the delegate's own iterators. Each mutating method defined here
 * throws UnsupportedOperationException, and RandomAccess marks indexed get as the cheap way to
 * traverse.
 */
package o;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/* Forwards reads to a SuccessfulSaleEventCartItemAnalytics, but does not allow modification operations. */
public final class UnmodifiableStringList extends AbstractList implements RandomAccess,
        SuccessfulSaleEventCartItemAnalytics {

    /**
     * Held without copying; each read reaches it at call time, so later changes made directly to
     * the delegate show through this view.
     */
    final SuccessfulSaleEventCartItemAnalytics delegate;

    @Override
    public final int size() {
        return delegate.size();
    }

    @Override
    public final ByteData getByteData(int i) {
        return delegate.getByteData(i);
    }

    @Override
    public final SuccessfulSaleEventCartItemAnalytics unmodifiableView() {
        // This view is already read-only, so it returns itself instead of wrapping again.
        return this;
    }

    @Override
    public final void addByteData(ByteData element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<?> underlyingElements() {
        return delegate.underlyingElements();
    }

    @Override
    public final ListIterator<String> listIterator(int index) {
        return new ListIterator<String>() {
            private ListIterator<String> inner;

            {
                // Obtained once, when listIterator is called, starting at the given index; every
                // later move and index query forwards to it.
                this.inner = UnmodifiableStringList.this.delegate.listIterator(index);
            }

            @Override
            public final String next() {
                return this.inner.next();
            }

            @Override
            public final String previous() {
                return this.inner.previous();
            }

            @Override
            public final void add(String str) {
                throw new UnsupportedOperationException();
            }

            @Override
            public final boolean hasNext() {
                return this.inner.hasNext();
            }

            @Override
            public final boolean hasPrevious() {
                return this.inner.hasPrevious();
            }

            @Override
            public final int nextIndex() {
                return this.inner.nextIndex();
            }

            @Override
            public final int previousIndex() {
                return this.inner.previousIndex();
            }

            @Override
            public final void remove() {
                // Together with add and set, this keeps the delegate from being changed through
                // any list iterator handed out here.
                throw new UnsupportedOperationException();
            }

            @Override
            public final void set(String str) {
                throw new UnsupportedOperationException();
            }
        };
    }

    public UnmodifiableStringList(SuccessfulSaleEventCartItemAnalytics successfulSaleEventCartItemAnalytics) {
        this.delegate = successfulSaleEventCartItemAnalytics;
    }

    @Override
    public final Iterator<String> iterator() {
        return new Iterator<String>() {
            private Iterator<String> inner;

            {
                this.inner = UnmodifiableStringList.this.delegate.iterator();
            }

            @Override
            public final boolean hasNext() {
                return this.inner.hasNext();
            }

            @Override
            public final String next() {
                return this.inner.next();
            }

            @Override
            public final void remove() {
                // Iterator removal is blocked too, so AbstractCollection methods such as
                // remove(Object) throw when they reach this.
                throw new UnsupportedOperationException();
            }
        };
    }

    /**
     * List mutators such as add, set and remove(int) fall back to AbstractList defaults, which
     * throw UnsupportedOperationException.
     */
    @Override
    public final java.lang.Object get(int i) {
        return this.delegate.get(i);
    }
}
