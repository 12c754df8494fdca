package o;

/**
 * Declares no members. T is bounded to Holder types.
 */
public interface Lookup<T extends Holder<?>, V> {
}
