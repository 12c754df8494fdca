package o;

/** A key type named by the class of its values (ObjectType). */
public abstract class KeyTypeBase<T> {
    protected final Class<T> type;

    protected KeyTypeBase(Class<T> type) {
        this.type = type;
    }
}
