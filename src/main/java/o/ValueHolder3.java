package o;

/**
 * Adds no members; construction goes straight to BaseValueHolder.
 */
public abstract class ValueHolder3<T> extends BaseValueHolder<T> {

    protected ValueHolder3(T recordComponent) {
        super(recordComponent);
    }
}
