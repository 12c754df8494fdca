/*
 * A list of strings whose backing ArrayList holds each element as a String, a ByteData or a byte
 * array. get decodes byte forms as UTF-8 and, when the bytes are valid UTF-8, stores the decoded
 * String back so later reads skip decoding. add, addAll, clear, addByteString and remove(int)
 * first call ensureIsMutable and then increase modCount. getRaw and getUnderlyingElements expose
 * elements without decoding, and addAll uses them to copy another container's raw forms.
 */
package common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringList extends ProtoListBase implements LazyStringContainer, RandomAccess {
    /**
     * Holds mixed element types: add and set store only Strings, while addByteString stores
     * ByteData.
     */
    private final List<java.lang.Object> list;

    static {
        new LazyStringList().makeImmutable();
    }

    public LazyStringList() {
        this(10);
    }

    public LazyStringList(final int initialCapacity) {
        this(new ArrayList<java.lang.Object>(initialCapacity));
    }

    private LazyStringList(final ArrayList<java.lang.Object> list) {
        super();
        this.list = list;
    }

    @Override
    public final void add(final int index, final java.lang.Object o) {
        // The cast runs before the mutability check, so a value that is not a String fails with
        // ClassCastException even on an immutable list.
        final String s = (String) o;
        this.ensureIsMutable();
        this.list.add(index, s);
        ++this.modCount;
    }

    @Override
    public final boolean addAll(final int n, final Collection collection) {
        this.ensureIsMutable();
        // Taking the raw elements of another lazy list copies ByteData and byte arrays undecoded,
        // so they are decoded only when read here.
        final Collection elements = collection instanceof LazyStringContainer
                ? ((LazyStringContainer) collection).getUnderlyingElements() : collection;
        final boolean addAll = this.list.addAll(n, elements);
        ++this.modCount;
        return addAll;
    }

    @Override
    public final boolean isModifiable() {
        return super.isModifiable();
    }

    @Override
    public final boolean addAll(final Collection collection) {
        // Appending means inserting at index size().
        return this.addAll(this.size(), collection);
    }

    @Override
    public final void clear() {
        this.ensureIsMutable();
        this.list.clear();
        ++this.modCount;
    }

    @Override
    public final boolean equals(final java.lang.Object o) {
        return super.equals(o);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    @Override
    public final void addByteString(ByteData e) {
        this.ensureIsMutable();
        this.list.add(e);
        ++this.modCount;
    }

    @Override
    public final java.lang.Object getRaw(final int n) {
        return this.list.get(n);
    }

    /**
     * Any element that is neither a String nor a ByteData is treated as a byte array.
     */
    private static String asString(final java.lang.Object o) {
        if (o instanceof String) {
            return (String) o;
        }
        if (o instanceof ByteData) {
            return ((ByteData) o).toStringUtf8();
        }
        return ProtoInternal.decodeUtf8((byte[]) o);
    }

    @Override
    public final List<?> getUnderlyingElements() {
        // A read-only view over the live backing list, with elements in their raw, possibly
        // undecoded form.
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final boolean remove(final java.lang.Object o) {
        return super.remove(o);
    }

    @Override
    public final LazyStringContainer getUnmodifiableView() {
        // A list that can't be modified is already safe to hand out, so it returns itself instead
        // of a wrapper.
        if (super.isModifiable()) {
            return new UnmodifiableStringList(this);
        }
        return this;
    }

    @Override
    public final boolean removeAll(final Collection<?> collection) {
        return super.removeAll(collection);
    }

    /**
     * For example, a ByteData holding valid UTF-8 is replaced by its String, so the next get
     * returns it directly. An invalid one stays raw and is decoded again on every call, which
     * keeps the original bytes.
     */
    @Override
    public final java.lang.Object get(final int n) {
        final java.lang.Object element = this.list.get(n);
        if (element instanceof String) {
            return element;
        }
        if (element instanceof ByteData) {
            final ByteData byteData = (ByteData) element;
            final String text = byteData.toStringUtf8();
            if (byteData.isValidUtf8()) {
                // This replacement does not change modCount, because the logical value of the
                // element stays the same.
                this.list.set(n, text);
            }
            return text;
        }
        final byte[] array = (byte[]) element;
        final String decoded = ProtoInternal.decodeUtf8(array);
        if (ProtoInternal.isValidUtf8(array)) {
            this.list.set(n, decoded);
        }
        return decoded;
    }

    @Override
    public final ProtoInternal.ProtoList mutableCopyWithCapacity(final int n) {
        // The capacity must be at least the current size; for a list of 3 elements, n = 2 throws.
        if (n < this.size()) {
            throw new IllegalArgumentException();
        }
        // Raw elements are copied as they are, so undecoded entries remain undecoded in the copy.
        final ArrayList list = new ArrayList(n);
        list.addAll(this.list);
        return (ProtoInternal.ProtoList) new LazyStringList((ArrayList) list);
    }

    @Override
    public final boolean retainAll(final Collection<?> collection) {
        return super.retainAll(collection);
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    @Override
    public final java.lang.Object set(final int n, final java.lang.Object o) {
        final String s = (String) o;
        this.ensureIsMutable();
        // Returns the previous element as a String, decoding it if needed. modCount is unchanged,
        // since replacing an element does not change the size.
        return asString(this.list.set(n, s));
    }

    @Override
    public final java.lang.Object remove(final int n) {
        this.ensureIsMutable();
        final java.lang.Object remove = this.list.remove(n);
        ++this.modCount;
        // The removed element is decoded before it is returned, so callers always get a String.
        return asString(remove);
    }
}
