/*
 * Immutable holder of one value that can also be Java-serialized.
 */
package o;

import java.io.Serializable;

public final class SerializableValue<T> implements ValueHolder<T>, Serializable {
    private final T value;

    public SerializableValue(T t) {
        this.value = t;
    }

    @Override // o.ValueHolder
    public final T getValue() {
        return this.value;
    }

    @Override // java.lang.Object
    public final String toString() {
        // A null value prints as "null"; serialization succeeds only if the value itself is
        // serializable.
        return String.valueOf(getValue());
    }
}
