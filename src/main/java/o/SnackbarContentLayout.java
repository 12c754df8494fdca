/*
 * Grows a set by changing the form of its single data field as elements are added, and keeps count
 * as the only size record. Every method first branches on size() to decide how to read data, so
 * count and data must always change together. add is the only method that grows the set, and it
 * rejects duplicates at each size. clear resets both fields. The two custom iterators refuse
 * remove, and contains uses the same equality checks as add.
 */
package o;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Set that keeps a single element directly, up to four elements in an array and more in a LinkedHashSet.
 */
public final class SnackbarContentLayout<T> extends AbstractSet<T> {
    public static final Sentinel SENTINEL = new Sentinel((byte) 0);
    /**
     * Null when empty, the element itself at size 1, an Object[] whose length equals count for
     * sizes 2 to 4, and a LinkedHashSet from size 5 on.
     */
    private java.lang.Object data;
    /**
     * add raises count only after data has been updated, so size() always describes the current
     * shape of data.
     */
    private int count;

    static final class ArrayIterator<T> implements Iterator<T>, BcKeyStoreSpiBCKeyStoreException {
        private final Iterator<T> iterator;

        public ArrayIterator(T[] elements) {
            accessgetQposModuleFactoryp.addByteArrays(elements, "");
            accessgetQposModuleFactoryp.addByteArrays(elements, "");
            // The array is wrapped in an openRefundDetail iterator, and remove on this wrapper
            // always throws instead of reaching it.
            this.iterator = (Iterator) new openRefundDetail<>(elements);
        }

        @Override
        public final boolean hasNext() {
            return this.iterator.hasNext();
        }

        @Override
        public final T next() {
            return this.iterator.next();
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class Sentinel {
        private Sentinel() {
        }

        public Sentinel(byte b) {
            this();
        }
    }

    static final class SingletonIterator<T> implements Iterator<T>, BcKeyStoreSpiBCKeyStoreException {
        private final T element;
        /**
         * Goes false after the first next(), so this iterator yields its one element exactly once
         * and then throws NoSuchElementException.
         */
        private boolean available;

        public SingletonIterator(T element) {
            this.element = element;
            this.available = true;
        }

        @Override
        public final T next() {
            if (!this.available) {
                throw new NoSuchElementException();
            }
            this.available = false;
            return this.element;
        }

        @Override
        public final boolean hasNext() {
            return this.available;
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }

    private SnackbarContentLayout() {
    }

    public SnackbarContentLayout(byte b) {
        this();
    }

    @Override
    public final Iterator<T> iterator() {
        if (size() == 0) {
            return Collections.<T>emptySet().iterator();
        }
        if (size() == 1) {
            // At size 1 data is the element itself, not a container.
            return new SingletonIterator(this.data);
        }
        if (size() < 5) {
            java.lang.Object current = this.data;
            accessgetQposModuleFactoryp.CipherOutputStream(current, "");
            // The array length equals count, so iteration sees no trailing empty slots.
            return new ArrayIterator((java.lang.Object[]) current);
        }
        java.lang.Object current = this.data;
        accessgetQposModuleFactoryp.CipherOutputStream(current, "");
        // From five elements on, data is the set and its own iterator is returned.
        return SingleTransformer.isValidPerfMetric(current).iterator();
    }

    @Override
    public final boolean add(T element) {
        java.lang.Object updated;
        if (size() == 0) {
            // The first element is stored bare, and no array is allocated.
            this.data = element;
        } else if (size() == 1) {
            // Adding an element equal to the stored one returns false and leaves count at 1.
            if (accessgetQposModuleFactoryp.isValidPerfMetric(this.data, element)) {
                return false;
            }
            // The second element turns data into a two-slot array that keeps the earlier element
            // first.
            java.lang.Object[] pair = new java.lang.Object[2];
            pair[0] = this.data;
            pair[1] = element;
            this.data = pair;
        } else if (size() < 5) {
            java.lang.Object current = this.data;
            accessgetQposModuleFactoryp.CipherOutputStream(current, "");
            java.lang.Object[] elements = (java.lang.Object[]) current;
            accessgetQposModuleFactoryp.addByteArrays(elements, "");
            // A linear search over at most four entries; a non-negative result means the element
            // is already present, so nothing changes.
            if (shouldAnimateVisibilityChange.CipherOutputStream(elements, element) >= 0) {
                return false;
            }
            // The fifth element moves storage to a LinkedHashSet that is filled from a copy of the
            // four-element array and then given the new element, so adding e to [a, b, c, d] gives
            // a set of five with count 5.
            if (size() == 4) {
                java.lang.Object[] copy = Arrays.copyOf(elements, elements.length);
                accessgetQposModuleFactoryp.addByteArrays(copy, "");
                LinkedHashSet set = (LinkedHashSet) shouldAnimateVisibilityChange.createTranslationAppearAnimator(copy, (Collection) new LinkedHashSet(DigestFactory5.JCERSAPublicKey(copy.length)));
                updated = set;
                set.add(element);
            } else {
                // For sizes 2 and 3 the array grows by one slot, which holds the new element, e.g.
                // [a, b] plus c becomes [a, b, c] with count 3.
                java.lang.Object[] copy = Arrays.copyOf(elements, size() + 1);
                updated = copy;
                accessgetQposModuleFactoryp.createTranslationAppearAnimator(updated, "");
                copy[copy.length - 1] = element;
            }
            this.data = updated;
        } else {
            java.lang.Object current = this.data;
            accessgetQposModuleFactoryp.CipherOutputStream(current, "");
            // At five or more, the set's own add result decides whether the element was a
            // duplicate.
            if (!SingleTransformer.isValidPerfMetric(current).add(element)) {
                return false;
            }
        }
        // Only reached after a real insertion; every duplicate path returns false before this
        // point.
        this.count = size() + 1;
        return true;
    }

    @Override
    public final void clear() {
        // Dropping the reference works for any of the shapes data can take.
        this.data = null;
        this.count = 0;
    }

    @Override
    public final boolean contains(java.lang.Object element) {
        if (size() != 0) {
            if (size() == 1) {
                if (accessgetQposModuleFactoryp.isValidPerfMetric(this.data, element)) {
                    return true;
                }
                return false;
            } else if (size() < 5) {
                java.lang.Object current = this.data;
                accessgetQposModuleFactoryp.CipherOutputStream(current, "");
                java.lang.Object[] elements = (java.lang.Object[]) current;
                accessgetQposModuleFactoryp.addByteArrays(elements, "");
                // Uses the same search and the same non-negative test as add, so contains and add
                // agree on what counts as present.
                if (shouldAnimateVisibilityChange.CipherOutputStream(elements, element) >= 0) {
                    return true;
                }
                return false;
            } else {
                java.lang.Object current = this.data;
                accessgetQposModuleFactoryp.CipherOutputStream(current, "");
                return ((Set) current).contains(element);
            }
        }
        return false;
    }

    public static final <T> SnackbarContentLayout<T> create() {
        // The byte argument only selects the public constructor, which delegates to the private
        // one.
        return new SnackbarContentLayout<>((byte) 0);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
