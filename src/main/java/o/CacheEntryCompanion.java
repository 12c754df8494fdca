package o;

/**
 * A cache entry, as a ConsumerEntry gives it.
 */
public class CacheEntryCompanion {
}
