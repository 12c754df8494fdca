package o;

/** An adapter bound to one class (TermAdapter binds Term). */
public abstract class ClassAdapter<T> {
    protected final Class<T> type;

    protected ClassAdapter(Class<T> type) {
        this.type = type;
    }
}
