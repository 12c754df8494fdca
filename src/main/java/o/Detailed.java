package o;

/**
 * The base of CacheSource; it adds no members.
 */
public interface Detailed {
}
