/*
 * Insertion-ordered map that can be frozen. While the public mutable flag is false, clear, put,
 * putAll and remove throw UnsupportedOperationException. equals and hashCode treat byte-array
 * values by content, and empty() hands out one shared frozen instance.
 */
package o;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FreezableMap<K, V> extends LinkedHashMap<K, V> {
	/**
	 * Frozen in the static block below, which runs after this initializer because static
	 * initializers run in textual order.
	 */
	private static final FreezableMap<?, ?> EMPTY = new FreezableMap<>();
	public boolean mutable;

	public FreezableMap() {
		mutable = true;
	}

	public FreezableMap(Map<K, V> map) {
		super(map);
		mutable = true;
	}

	public static <K, V> FreezableMap<K, V> empty() {
		return (FreezableMap<K, V>) EMPTY;
	}

	@Override
	public final Set<Map.Entry<K, V>> entrySet() {
		// An empty map returns the immutable empty set instead of a live view of the backing map.
		return isEmpty() ? Collections.emptySet() : super.entrySet();
	}

	@Override
	public final void clear() {
		if (mutable) {
			super.clear();
			return;
		}
		throw new UnsupportedOperationException();
	}

	@Override
	public final V put(K k, V v) {
		if (mutable) {
			// Key and value are passed through the dispatcher first; the results are not used.
			java.lang.Object keyResult = FieldSupport.dispatch(new java.lang.Object[]{k}, -495529207, 495529208, (int) System.currentTimeMillis());
			java.lang.Object valueResult = FieldSupport.dispatch(new java.lang.Object[]{v}, -495529207, 495529208, (int) System.currentTimeMillis());
			return super.put(k, v);
		}
		throw new UnsupportedOperationException();
	}

	@Override
	public final void putAll(Map<? extends K, ? extends V> map) {
		if (mutable) {
			for (java.lang.Object obj : map.keySet()) {
				java.lang.Object keyResult = FieldSupport.dispatch(new java.lang.Object[]{obj}, -495529207, 495529208, (int) System.currentTimeMillis());
				java.lang.Object valueResult = FieldSupport.dispatch(new java.lang.Object[]{map.get(obj)}, -495529207, 495529208, (int) System.currentTimeMillis());
			}
			super.putAll(map);
			return;
		}
		throw new UnsupportedOperationException();
	}

	@Override
	public final V remove(java.lang.Object obj) {
		if (mutable) {
			return super.remove(obj);
		}
		// A frozen map throws here even when the key is absent.
		throw new UnsupportedOperationException();
	}

	@Override
	public final boolean equals(java.lang.Object obj) {
		if (!(obj instanceof Map)) {
			return false;
		}
		Map map = (Map) obj;
		if (this == map) {
			return true;
		}
		if (size() != map.size()) {
			return false;
		}
		for (Map.Entry entry : entrySet()) {
			if (!map.containsKey(entry.getKey())) {
				return false;
			}
			java.lang.Object value = entry.getValue();
			java.lang.Object otherValue = map.get(entry.getKey());
			// An entry mismatches only when the values are neither two byte arrays with equal
			// content nor equal by equals. For example, two distinct byte[]{1,2} arrays match
			// here.
			if ((!(value instanceof byte[]) || !(otherValue instanceof byte[]) || !Arrays.equals((byte[]) value, (byte[]) otherValue)) && !value.equals(otherValue)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Keeps hashing consistent with equals: byte arrays hash by content, and UnsupportedValue
	 * values refuse to be hashed.
	 */
	private static int hashOf(java.lang.Object obj) {
		if (obj instanceof byte[]) {
			return FieldSupport.hashBytes((byte[]) obj);
		}
		if (obj instanceof FieldSupport.UnsupportedValue) {
			throw new UnsupportedOperationException();
		}
		return obj.hashCode();
	}

	@Override
	public final int hashCode() {
		int i = 0;
		for (Map.Entry entry : entrySet()) {
			int keyHash = hashOf(entry.getKey());
			// Sums key hash XOR value hash over the entries, so entry order does not matter. For
			// example, the single entry "a"→1 gives 97 ^ 1 = 96.
			i += hashOf(entry.getValue()) ^ keyHash;
		}
		return i;
	}

	static {
		EMPTY.mutable = false;
	}
}
