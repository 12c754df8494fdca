package app;

/**
 * A holder whose value can be read and replaced ({@link SlotAccessor} is one over a slot).
 */
public interface ValueHolder<T> {
    T get();

    T set(Object value);
}
