package o;

/**
 * A type whose instances can be compared with each other.
 */
public interface ComparableValue extends Comparable<ComparableValue> {}
