/*
 * Entry-set view over an ArrayHashMap with no storage of its own. Size, emptiness, lookups and
 * iteration read the map directly. add and addAll always throw UnsupportedOperationException.
 * remove, removeAll and retainAll change the map unless its readOnly flag is set, in which case
 * they throw. clear is passed straight to the map.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class UnmodifiableEntrySet<K, V> extends AbstractEntrySet {
    /**
     * The backing map, which every operation reads or writes; entries are never copied into the
     * set.
     */
    private final ArrayHashMap<K, V> delegate;

    @Override // o.AbstractEntrySet
    public final boolean add(Object entry) {
        Intrinsics.checkNotNullParameter((Map.Entry) entry, "");
        // Adding entries is refused even when the map is writable.
        throw new UnsupportedOperationException();
    }

    public UnmodifiableEntrySet(ArrayHashMap<K, V> map) {
        Intrinsics.checkNotNullParameter(map, "");
        super();
        this.delegate = map;
    }

    @Override // o.AbstractEntrySet
    public final int getSize() {
        return this.delegate.size();
    }

    @Override // o.AbstractEntrySet
    public final boolean isEmpty() {
        return this.delegate.isEmpty();
    }

    @Override // o.AbstractEntrySet
    public final boolean contains(Map.Entry entry) {
        Intrinsics.checkNotNullParameter((Object) entry, "");
        return this.delegate.containsEntry(entry);
    }

    @Override // o.AbstractEntrySet
    public final void clear() {
        this.delegate.clear();
    }

    @Override // o.AbstractEntrySet
    public final boolean addAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "");
        throw new UnsupportedOperationException();
    }

    @Override // o.AbstractEntrySet
    public final boolean remove(Map.Entry entry) {
        Intrinsics.checkNotNullParameter((Object) entry, "");
        ArrayHashMap<K, V> map = this.delegate;
        Intrinsics.checkNotNullParameter((Object) entry, "");
        // Checked before the lookup, so a read-only map throws rather than returning false for a
        // missing key.
        if (!map.readOnly) {
            // An entry is removed only when its key exists and the stored value equals the entry's
            // value, compared with areEqual so nulls match. Example: for the map {a=1}, removing
            // a=2 returns false and keeps a, while removing a=1 deletes it and returns true.
            int index = map.indexOfKey((K) entry.getKey());
            if (index < 0) {
                return false;
            }
            V[] values = map.valueArray;
            // A key was found, so the value array should already be allocated; checkNotNull throws
            // if it is not.
            Intrinsics.checkNotNull((Object) values);
            if (!Intrinsics.areEqual(values[index], entry.getValue())) {
                return false;
            }
            map.removeAt(index);
            return true;
        }
        throw new UnsupportedOperationException();
    }

    @Override // o.AbstractEntrySet
    public final Iterator<Map.Entry<K, V>> iterator() {
        ArrayHashMap<K, V> map = this.delegate;
        // Each call creates a new iterator that walks the map's current entries.
        return new ArrayHashMap.EntryIterator(map);
    }

    @Override // o.AbstractEntrySet
    public final boolean containsAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "");
        return this.delegate.containsAllEntries(collection);
    }

    @Override // o.AbstractEntrySet
    public final boolean removeAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "");
        // The readOnly check comes before any element is looked at, so a read-only map throws even
        // when the collection is empty.
        if (!this.delegate.readOnly) {
            return super.removeAll(collection);
        }
        throw new UnsupportedOperationException();
    }

    @Override // o.AbstractEntrySet
    public final boolean retainAll(Collection collection) {
        Intrinsics.checkNotNullParameter(collection, "");
        // The same guard as removeAll: a read-only map throws before the inherited retain logic
        // runs.
        if (!this.delegate.readOnly) {
            return super.retainAll(collection);
        }
        throw new UnsupportedOperationException();
    }
}
