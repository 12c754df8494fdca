package support;

/**
 * The result that a {@link KeyedLookup} finds for its keys.
 */
public interface KeyedResult<T, Y> {
}
