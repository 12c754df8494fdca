/*
 * A growable list of primitive longs, backed by an array and exposed as a List<Long> through
 * boxing. The array length is the capacity, and size counts how many leading slots hold live
 * values. Every mutator calls ensureMutable from FreezableList before it changes anything, so a
 * frozen list rejects writes. When the array is full it grows to size*3/2+1. Bulk add, equality
 * and hashing work directly on the raw arrays of other LongArrayList instances, and fall back to
 * the superclass for other collections.
 */
package support;

import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

final class LongArrayList extends FreezableList<Long> implements ListMarker, RandomAccess, ListContract {

    // Builds an empty list and freezes it; the instance is not kept.
    static {
		LongArrayList emptyList = new LongArrayList(new long[0], 0);

        emptyList.makeImmutable();
    }

    private long[] data;
    private int size;

    LongArrayList() {
        // Starts with capacity 10 and no elements.
        this(new long[10], 0);
    }

    public final long getLong(int index) {
        // The bound is size, not data.length, so spare capacity past the last element can never be
        // read.
        if (index >= 0 && index < this.size) {
            return this.data[index];
        } else {
            throw new IndexOutOfBoundsException(this.outOfBoundsMsg(index));
        }
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void add(int index, Long element) {
        // Unboxing happens before the mutability check, so a null element throws
        // NullPointerException even on a frozen list.
        long element1 = element.longValue();

        this.ensureMutable();
        // index == size is allowed and appends at the end.
        if (index >= 0 && index <= this.size) {
            if (this.size < this.data.length) {
                // Shifts the tail right by one slot in place; for example, with size 3 and index
                // 1, elements 1..2 move to 2..3.
                System.arraycopy(this.data, index, this.data, index + 1, this.size - index);
            } else {
				// Grows from 10 to 16, or from 0 to 1, so even a zero-length array gets room; the
				// two copies leave a gap at index for the new value.
				long[] grown = new long[this.size * 3 / 2 + 1];

                System.arraycopy(this.data, 0, grown, 0, index);
                System.arraycopy(this.data, index, grown, index + 1, this.size - index);
                this.data = grown;
            }

            this.data[index] = element1;
            ++this.size;
            ++this.modCount;
        } else {
            throw new IndexOutOfBoundsException(this.outOfBoundsMsg(index));
        }
    }

    @Override
    public final boolean add(Long element) {
        this.addLong(element.longValue());
        return true;
    }

    @Override
    public final boolean addAll(Collection elements) {
        this.ensureMutable();
        ListSupport.requireNonNull(elements);
        if (!(elements instanceof LongArrayList)) {
            return super.addAll(elements);
        } else {
			LongArrayList other = (LongArrayList) elements;
			int otherSize = other.size;

            if (otherSize == 0) {
                return false;
            } else {
				int currentSize = this.size;

                // Checks for overflow before adding, because currentSize + otherSize could wrap
                // past Integer.MAX_VALUE.
                if (Integer.MAX_VALUE - currentSize < otherSize) {
                    throw new OutOfMemoryError();
                } else {
                    int newSize = currentSize + otherSize;

                    if (newSize > this.data.length) {
                        // Grows to exactly newSize with no spare room, unlike the 3/2 growth used
                        // by single adds.
                        this.data = Arrays.copyOf(this.data, newSize);
                    }

                    // this.size still equals currentSize here, so the other list's elements land
                    // right after the existing ones.
                    System.arraycopy(other.data, 0, this.data, this.size, other.size);
                    this.size = newSize;
                    ++this.modCount;
                    return true;
                }
            }
        }
    }

    @Override
    public final Long get(int index) {
        return this.getLong(index);
    }

    public final void addLong(long element) {
        this.ensureMutable();
        // Grows only when every slot is used, then writes the value and advances size in one step.
        if (this.size == this.data.length) {
			long[] grown = new long[this.size * 3 / 2 + 1];

            System.arraycopy(this.data, 0, grown, 0, this.size);
            this.data = grown;
        }

        this.data[this.size++] = element;
    }

    @Override
    public final ListSupport.Snapshot withCapacity(int capacity) {
        // The capacity must hold every current element; Arrays.copyOf pads the extra slots with
        // zeros, and the new list gets its own array.
        if (capacity < this.size) {
            throw new IllegalArgumentException();
        } else {
            return (ListSupport.Snapshot) (new LongArrayList(Arrays.copyOf(this.data, capacity), this.size));
        }
    }

    private String outOfBoundsMsg(int index) {
        return "Index:" + index + ", Size:" + this.size;
    }

    @Override
    public final boolean remove(Object o) {
        this.ensureMutable();

        for (int index = 0; index < this.size; ++index) {
            // data[index] is boxed to Long, so only a Long with the same value matches; an Integer
            // 5 does not match a stored 5L. Only the first match is removed.
            if (o.equals(this.data[index])) {
                System.arraycopy(this.data, index + 1, this.data, index, this.size - index - 1);
                --this.size;
                ++this.modCount;
                return true;
            }
        }

        return false;
    }

    @Override
    public final Long remove(int index) {
        this.ensureMutable();
        if (index >= 0 && index < this.size) {
			long removed = this.data[index];

            // When the last element is removed there is nothing to shift, so the list just
            // shrinks.
            if (index < this.size - 1) {
                System.arraycopy(this.data, index + 1, this.data, index, this.size - index - 1);
            }

            --this.size;
            ++this.modCount;
            return removed;
        } else {
            throw new IndexOutOfBoundsException(this.outOfBoundsMsg(index));
        }
    }

    @Override
    public final Long set(int index, Long element) {
        long element1 = element.longValue();

        this.ensureMutable();
        if (index >= 0 && index < this.size) {
			long[] values = this.data;
			long previous = values[index];

            values[index] = element1;
            return previous;
        } else {
            throw new IndexOutOfBoundsException(this.outOfBoundsMsg(index));
        }
    }

    @Override
    protected final void removeRange(int fromIndex, int toIndex) {
        this.ensureMutable();
        if (toIndex < fromIndex) {
            throw new IndexOutOfBoundsException("toIndex < fromIndex");
        } else {
            // Moves the tail left over the removed range; for example, with size 8, removing [2,5)
            // copies elements 5..7 to 2..4 and leaves size 5.
            System.arraycopy(this.data, toIndex, this.data, fromIndex, this.size - toIndex);
            this.size -= toIndex - fromIndex;
            ++this.modCount;
        }
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;

        if (this == o) {
            result = true;
        } else if (!(o instanceof LongArrayList)) {
            // Any other kind of object is compared by the superclass.
            result = super.equals(o);
        } else if (this.size != ((LongArrayList) o).size) {
            result = false;
        } else {
			long[] otherData = ((LongArrayList) o).data;

            // Compares only the live prefix, so differences in capacity or in leftover slots do
            // not matter.
            for (int index = 0; index < this.size; ++index) {
                if (this.data[index] != otherData[index]) {
                    return false;
                }
            }

            result = true;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Folds each live element with the multiplier 31, as List.hashCode does, using
        // ListSupport.hashOf for each long.
        int hashCode = 1;

        for (int index = 0; index < this.size; ++index) {
			long element = this.data[index];

            hashCode = hashCode * 31 + ListSupport.hashOf(element);
        }

        return hashCode;
    }

    /**
     * Adopts the given array as is, without copying, and treats its first length slots as the
     * contents.
     */
    private LongArrayList(long[] data, int length) {
        super();
        this.data = data;
        this.size = length;
    }
}
