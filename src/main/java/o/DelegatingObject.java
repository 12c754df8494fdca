package o;

/**
 * An object that hands its calls on to another one, {@link #delegateObject()}; it prints as that object.
 */
public abstract class DelegatingObject {
    protected abstract java.lang.Object delegateObject();

    @Override
    public String toString() {
        return delegateObject().toString();
    }
}
