package o;

/**
 * Adds no members; construction goes straight to BaseValueHolder.
 */
public abstract class ValueHolder<T> extends BaseValueHolder<T> {

    protected ValueHolder(T recordComponent) {
        super(recordComponent);
    }
}
