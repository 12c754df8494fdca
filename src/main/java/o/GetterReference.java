/*
 * Builds property references with no bound receiver unless one is given, and reads the value
 * through the property getter.
 */
package o;

public class GetterReference extends PropertyReferenceBase {
    // The last argument is 1 unless the container is a class.
    public GetterReference(DeclarationContainer container, String name, String signature) {
        super(NO_RECEIVER, ((ClassBasedContainer) container).getJavaClass(), name, signature, !(container instanceof ClassType) ? 1 : 0);
    }

    public GetterReference(Class cls, String name, String signature, int flags) {
        super(NO_RECEIVER, cls, name, signature, flags);
    }

    public GetterReference(Object receiver, Class cls, String name, String signature, int flags) {
        super(receiver, cls, name, signature, flags);
    }

    @Override
    public Object get() {
        // Calls the getter from PropertyReferenceBase with no arguments.
        return getPropertyGetter().call();
    }
}
