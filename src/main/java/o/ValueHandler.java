package o;

/** Base of TypedAsync. */
public abstract class ValueHandler<T> {
}
