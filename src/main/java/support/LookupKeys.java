package support;

/**
 * The set of keys a {@link KeyedLookup} looks up.
 */
public interface LookupKeys {
}
