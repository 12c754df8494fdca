/*
 * A Placeholder subclass that carries one fixed value of type T.
 */
package o;

public class ValueHolder<T> extends Placeholder {
    public final T value;

    public ValueHolder(T t) {
        this.value = t;
    }
}
