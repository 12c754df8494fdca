package o;

/** Base of handlers bound to one type, as UuidShowStrategy is to UUID. */
public abstract class TypedHandler<T> {
    protected final Class<T> type;

    protected TypedHandler(Class<T> type) {
        this.type = type;
    }
}
