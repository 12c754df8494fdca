/*
 * A Map built on BaseArrayMap's flat array, where each entry is stored as two neighbouring slots.
 * entrySet, keySet and values come from one MapViewHelper created on first use. Its callbacks read
 * mSize and mArray directly and send every change back through this map's put, setValueAt,
 * removeAt and clear. containsAll, removeAll and retainAll hand off to static MapViewHelper
 * routines. Each view object is built once and cached, so later calls return the same instance,
 * backed by the live map.
 */
package support;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ArrayBackedMap<K, V> extends BaseArrayMap<K, V> implements Map<K, V> {
    /**
     * Null until a view is first requested, and then reused for the life of the map.
     */
    MapViewHelper<K, V> mCollections;

    public ArrayBackedMap() {
    }

    public ArrayBackedMap(int i) {
        super(i);
    }

    public ArrayBackedMap(BaseArrayMap simplearraymap) {
        super(simplearraymap);
    }

    private MapViewHelper<K, V> getCollection() {
        if (this.mCollections == null) {
            this.mCollections = new MapViewHelper<K, V>() {
                @Override
                protected final int getSize() {
                    return ArrayBackedMap.this.mSize;
                }

                @Override
                protected final Object getArrayEntry(int i, int i2) {
                    // Entry i occupies slots 2i and 2i+1, and i2 picks the slot within that pair,
                    // so i=3 with i2=1 reads index 7.
                    return ArrayBackedMap.this.mArray[(i << 1) + i2];
                }

                @Override
                protected final int findKey(Object obj) {
                    return ArrayBackedMap.this.indexOfKey(obj);
                }

                @Override
                protected final int findValue(Object obj) {
                    return ArrayBackedMap.this.indexOfValue(obj);
                }

                @Override
                protected final Map<K, V> getMap() {
                    return ArrayBackedMap.this;
                }

                @Override
                protected final void putEntry(K k, V v) {
                    ArrayBackedMap.this.put(k, v);
                }

                @Override
                protected final V replaceValue(int i, V v) {
                    return ArrayBackedMap.this.setValueAt(i, v);
                }

                @Override
                protected final void removeEntryAt(int i) {
                    ArrayBackedMap.this.removeAt(i);
                }

                @Override
                protected final void clearEntries() {
                    ArrayBackedMap.this.clear();
                }
            };
        }
        return this.mCollections;
    }

    public boolean containsAll(Collection<?> collection) {
        return MapViewHelper.containsAllOf(this, collection);
    }

    @Override
    public void putAll(Map<? extends K, ? extends V> map) {
        // Grows the storage once for the largest possible result, because keys already present
        // overwrite their value rather than adding a pair.
        ensureCapacity(this.mSize + map.size());
        for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public boolean removeAll(Collection<?> collection) {
        return MapViewHelper.removeAllOf(this, collection);
    }

    public boolean retainAll(Collection<?> collection) {
        return MapViewHelper.retainAllOf(this, collection);
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        MapViewHelper<K, V> collection = getCollection();
        // Each view is created lazily on the shared helper and then kept, so the map and its views
        // stay linked.
        if (collection.entrySet == null) {
            collection.entrySet = collection.new EntrySet();
        }
        return collection.entrySet;
    }

    @Override
    public Set<K> keySet() {
        MapViewHelper<K, V> collection = getCollection();
        if (collection.keySet == null) {
            collection.keySet = collection.new KeySet();
        }
        return collection.keySet;
    }

    @Override
    public Collection<V> values() {
        MapViewHelper<K, V> collection = getCollection();
        if (collection.values == null) {
            collection.values = collection.new ValueCollection();
        }
        return collection.values;
    }
}
