package o;

public final class ValueHolder<T> extends Placeholder {
    public final T value;

    public ValueHolder(T t) {
        this.value = t;
    }
}
