package o;

/** Query parameters that a TypedRegistry is typed by. */
public interface QueryParams<T> {
}
