/*
 * Lazily held protobuf message field whose hash, equality and text all come from the resolved
 * value returned by getValue(message). EntryIterator wraps a map-entry iterator and replaces each
 * entry whose value is a LazyProtoField with an EntryWrapper, so callers see the resolved message
 * and not the lazy holder. EntryWrapper.setValue accepts only ProtoMessage values; it stores the
 * new value in the holder and clears its pendingBytes and cachedBytes.
 */
package o;

import java.util.Iterator;
import java.util.Map;

public final class LazyProtoField extends LazyProtoFieldBase {
    ProtoMessage message;

    static final class EntryIterator<K> implements Iterator {
        private Iterator<Map.Entry<K, java.lang.Object>> delegate;

        public EntryIterator(Iterator<Map.Entry<K, java.lang.Object>> it) {
            this.delegate = it;
        }

        @Override
        public final boolean hasNext() {
            return this.delegate.hasNext();
        }

        @Override
        public final java.lang.Object next() {
            Map.Entry entry = this.delegate.next();
            // Entries holding other values pass through unchanged; the byte argument only selects
            // the package-visible constructor and is not stored.
            return !(entry.getValue() instanceof LazyProtoField) ? entry : new EntryWrapper(entry, (byte) 0);
        }

        @Override
        public final void remove() {
            this.delegate.remove();
        }
    }

    static final class EntryWrapper<K> implements Map.Entry<K, java.lang.Object> {
        Map.Entry<K, LazyProtoField> entry;

        EntryWrapper(Map.Entry entry, byte b) {
            this(entry);
        }

        private EntryWrapper(Map.Entry<K, LazyProtoField> entry) {
            this.entry = entry;
        }

        @Override
        public final K getKey() {
            return this.entry.getKey();
        }

        @Override
        public final java.lang.Object getValue() {
            LazyProtoField field = this.entry.getValue();
            // A null holder gives null; otherwise the value is resolved with the holder's own
            // message field.
            return field == null ? null : field.getValue(field.message);
        }

        @Override
        public final java.lang.Object setValue(java.lang.Object newValue) {
            if (newValue instanceof ProtoMessage) {
                LazyProtoFieldBase field = this.entry.getValue();
                ProtoMessage previous = field.value;
                // Both byte fields are cleared so that no earlier serialized form remains beside
                // the newly set value.
                field.pendingBytes = null;
                field.cachedBytes = null;
                field.value = (ProtoMessage) newValue;
                return previous;
            }
            throw new IllegalArgumentException("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
        }
    }

    @Override
    public final int hashCode() {
        // hashCode and equals work on the resolved value, so equals compares obj against the
        // decoded message, not against another LazyProtoField.
        return getValue(this.message).hashCode();
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        return getValue(this.message).equals(obj);
    }

    @Override
    public final String toString() {
        return getValue(this.message).toString();
    }
}
