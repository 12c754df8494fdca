/*
 * Mutable single-slot box whose public value can be read and reassigned freely.
 */
package common;

public final class ValueHolder<T> {
    public T value;
}
