package support;

/**
 * A handler typed to one class, as a {@link TypeProvider} returns it.
 */
public interface TypeHandler<T> {
}
