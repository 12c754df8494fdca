/*
 * Holds one shared zero-length Object array that callers can reuse instead of allocating new empty
 * arrays.
 */
package o;

public final class EmptyArrays {
    public static final Object[] EMPTY = new Object[0];
}
