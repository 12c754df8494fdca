package common;

/**
 * A binding for values of one type, as a {@link TypeResolver} resolves it for a class.
 */
public interface TypeBinding<T> {
}
