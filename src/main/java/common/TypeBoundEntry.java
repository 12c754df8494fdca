package common;

/**
 * An entry bound to a value type, given as its class.
 */
public abstract class TypeBoundEntry<T> {
    protected final Class<T> type;

    protected TypeBoundEntry(Class<T> type) {
        this.type = type;
    }
}
