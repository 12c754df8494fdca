package app;

/**
 * A value computed asynchronously, as {@link AsyncValueCache} keeps it by key.
 */
public interface AsyncValue<T> {
}
