/*
 * Stores list elements as a String, a JsonValue or a byte array, and converts them to String when
 * they are read. Every mutating method calls checkMutable first and increments modCount. get
 * writes the converted String back into the slot when a JsonValue is lazy or when Codec.verify
 * allows it. freeze wraps a mutable list in a FrozenJsonList. tail copies the elements into a new
 * list with a larger capacity.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class JsonArray extends BaseJsonList implements JsonList, RandomAccess {
    private final List<java.lang.Object> values;

    static {
        // The locked instance is not stored in any field.
        new JsonArray().lock();
    }

    public JsonArray() {
        this(10);
    }

    public JsonArray(int capacity) {
        this(new ArrayList<java.lang.Object>(capacity));
    }

    private JsonArray(ArrayList<java.lang.Object> values) {
        this.values = values;
    }

    @Override
    public final void add(int i, java.lang.Object element) {
        // The cast throws ClassCastException for anything but a String, before the mutability
        // check runs.
        String value = (String) element;
        checkMutable();
        this.values.add(i, value);
        this.modCount++;
    }

    @Override
    public final boolean add(java.lang.Object element) {
        return super.add(element);
    }

    @Override
    public final boolean isMutable() {
        return super.isMutable();
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        return super.equals(other);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    @Override
    public final boolean remove(java.lang.Object element) {
        return super.remove(element);
    }

    @Override
    public final boolean removeAll(Collection collection) {
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        return super.retainAll(collection);
    }

    @Override
    public final java.lang.Object set(int i, java.lang.Object element) {
        String value = (String) element;
        checkMutable();
        // The replaced slot is turned into a String before it is returned, whatever form it was
        // stored in.
        return asString(this.values.set(i, value));
    }

    @Override
    public final int size() {
        return this.values.size();
    }

    @Override
    public final boolean addAll(Collection collection) {
        return addAll(size(), collection);
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        boolean changed;
        checkMutable();
        if (collection instanceof JsonList) {
            collection = ((JsonList) collection).unmodifiable();
        }
        changed = this.values.addAll(i, collection);
        // modCount is incremented even when the collection added nothing.
        this.modCount++;
        return changed;
    }

    @Override
    public final void clear() {
        checkMutable();
        this.values.clear();
        this.modCount++;
    }

    @Override
    public final void addValue(JsonValue jsonValue) {
        checkMutable();
        // The JsonValue itself is stored; it becomes a String only when get reads it.
        this.values.add(jsonValue);
        this.modCount++;
    }

    @Override
    public final java.lang.Object getRaw(int i) {
        // Returns the stored object without converting it.
        return this.values.get(i);
    }

    private static String asString(java.lang.Object obj) {
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof JsonValue) {
            return ((JsonValue) obj).stringValue();
        }
        // Any other content is treated as a byte array; other types fail the cast.
        return Codec.decode((byte[]) obj);
    }

    @Override
    public final List<?> unmodifiable() {
        return Collections.unmodifiableList(this.values);
    }

    @Override
    public final JsonList freeze() {
        if (super.isMutable()) {
            return new FrozenJsonList(this);
        }
        return this;
    }

    @Override
    public final java.lang.Object get(int i) {
        java.lang.Object obj = this.values.get(i);
        if (obj instanceof String) {
            return (String) obj;
        }
        if (obj instanceof JsonValue) {
            JsonValue jsonValue = (JsonValue) obj;
            String stringValue = jsonValue.stringValue();
            if (jsonValue.isLazy()) {
                // Only lazy values are replaced by their string, so later reads skip stringValue.
                this.values.set(i, stringValue);
            }
            return stringValue;
        }
        byte[] bArr = (byte[]) obj;
        String decode = Codec.decode(bArr);
        // The decoded string replaces the bytes only when Codec.verify returns true; otherwise
        // every get decodes again.
        if (((Boolean) Codec.verify(new java.lang.Object[]{bArr}, 1912442501, -1912442500, (int) System.currentTimeMillis())).booleanValue()) {
            this.values.set(i, decode);
        }
        return decode;
    }

    @Override
    public final Codec.Chunk tail(int i) {
        // The capacity must be at least the current size; with 3 elements, tail(2) throws and
        // tail(5) returns a new mutable list holding the same 3 objects with room for 5.
        if (i < size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<java.lang.Object> arrayList = new ArrayList<>(i);
        arrayList.addAll(this.values);
        return new JsonArray(arrayList);
    }

    @Override
    public final java.lang.Object remove(int i) {
        checkMutable();
        java.lang.Object removed = this.values.remove(i);
        this.modCount++;
        return asString(removed);
    }
}
