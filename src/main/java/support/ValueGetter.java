/*
 * Generic getter that returns a value with no input or from an object.
 */
package support;

public interface ValueGetter<T> {
    T get();

    T get(java.lang.Object obj);
}
