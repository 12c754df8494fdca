/*
 * Sparse list backed by an array indexed directly by position, where null marks an empty slot. set
 * grows the array by doubling, size counts only occupied slots, and the iterator visits stored
 * elements in index order, skipping the gaps between them.
 */
package o;

import java.util.Arrays;
import java.util.Iterator;

public final class ObjectArrayList<T> extends ArrayMapBase<T> {
    static {
        new ConstructorMarker((byte) 0);
    }

    java.lang.Object[] elements;

    private int size;

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final void set(int i, T t) {
        NullChecks.checkParameter(t, "");
        java.lang.Object[] current = this.elements;
        // Doubles the length until it exceeds i: starting from 20, set(45) goes to 40 and then 80,
        // so index 45 fits after a single copy.
        if (current.length <= i) {
            int length = current.length;
            do {
                length <<= 1;
            } while (length <= i);
            java.lang.Object[] copy = Arrays.copyOf(this.elements, length);
            NullChecks.checkExpression(copy, "");
            this.elements = copy;
        }
        java.lang.Object[] target = this.elements;
        // Only filling an empty slot raises size; replacing an element at the same index leaves it
        // unchanged, and because nulls are rejected above, an occupied slot never becomes empty
        // again.
        if (target[i] == null) {
            this.size++;
        }
        target[i] = t;
    }

    @Override
    public final T get(int i) {
        return (T) ArrayAccess.getOrNull(this.elements, i);
    }

    @Override
    public final Iterator<T> iterator() {
        return new ComputingIterator<T>() {
            // Starts at -1 so the first pre-increment examines index 0.
            private int index = -1;

            @Override
            public final void computeNext() {
                // Skips empty slots until the next stored element or the end of the array.
                while (++index < ObjectArrayList.this.elements.length
                        && ObjectArrayList.this.elements[index] == null) {
                }
                // Reached the end of the array without finding a stored element, so iteration
                // finishes.
                if (index >= ObjectArrayList.this.elements.length) {
                    done();
                    return;
                }
                java.lang.Object element = ObjectArrayList.this.elements[index];
                NullChecks.checkNotNull(element, "");
                setNext((T) element);
            }
        };
    }

    private ObjectArrayList(java.lang.Object[] elements) {
        super((byte) 0);
        this.elements = elements;
    }

    public ObjectArrayList() {
        // Starts with 20 empty slots.
        this(new java.lang.Object[20]);
    }

    public static final class ConstructorMarker {
        private ConstructorMarker() {
        }

        public ConstructorMarker(byte b) {
            this();
        }
    }
}
