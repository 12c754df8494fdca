/*
 * A live view of the values held by a ValueIndexMap. Size, emptiness, membership, clearing,
 * iteration and removal all act on the map itself, so changes made through the view show in the
 * map at once, and changes to the map show in the view. Adding is always refused. Every removal
 * path first checks the map's readOnly flag and throws when it is set.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;

public final class CampaignAnalytics<V> extends AbstractCollection<V> implements Collection<V> {
    private final ValueIndexMap<?, V> map;

    public CampaignAnalytics(ValueIndexMap<?, V> valueIndexMap) {
        Intrinsics.checkNotNull(valueIndexMap, "");
        this.map = valueIndexMap;
    }

    @Override
    public final int getSize() {
        return this.map.size();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final boolean contains(java.lang.Object object) {
        return this.map.containsValue(object);
    }

    @Override
    public final boolean add(V obj) {
        // The view holds values only, so it has no key to pair with a new value.
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends V> collection) {
        Intrinsics.checkNotNull(collection, "");
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Empties the whole map, keys as well as values.
        this.map.clear();
    }

    @Override
    public final Iterator<V> iterator() {
        return new ValueIndexMap.ValueIterator(this.map);
    }

    @Override
    public final boolean remove(java.lang.Object obj) {
        ValueIndexMap<?, V> valueIndexMap = this.map;
        // The readOnly check comes before the lookup, so a read-only map throws even when the
        // value is absent.
        if (valueIndexMap.readOnly) {
            throw new UnsupportedOperationException();
        }
        int indexOfValue = valueIndexMap.indexOfValue((V) obj);
        // A negative index means no entry holds the value, and the map is left unchanged.
        if (indexOfValue < 0) {
            return false;
        }
        this.map.removeAt(indexOfValue);
        return true;
    }

    @Override
    public final boolean removeAll(Collection<? extends java.lang.Object> collection) {
        Intrinsics.checkNotNull(collection, "");
        // The check runs before the superclass call, so a read-only map throws even when the given
        // collection is empty.
        if (this.map.readOnly) {
            throw new UnsupportedOperationException();
        }
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection<? extends java.lang.Object> collection) {
        Intrinsics.checkNotNull(collection, "");
        if (this.map.readOnly) {
            throw new UnsupportedOperationException();
        }
        return super.retainAll(collection);
    }
}
