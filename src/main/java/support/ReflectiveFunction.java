/*
 * Property reference created with NO_RECEIVER; get reads a value by calling the getter on the
 * receiver it is given.
 */
package support;

public final class ReflectiveFunction extends PropertyRef {
    public ReflectiveFunction(DeclarationOwner owner, String name, String signature) {
        // The last argument is 1 when the owner is not a ClassDescriptor, otherwise 0.
        super(NO_RECEIVER, ((ClassBasedOwner) owner).ownerClass(), name, signature, !(owner instanceof ClassDescriptor) ? 1 : 0);
    }

    public ReflectiveFunction(Class cls, String name, String signature) {
        super(NO_RECEIVER, cls, name, signature, 0);
    }

    @Override
    public final java.lang.Object get(java.lang.Object receiver) {
        return getter().call(receiver);
    }
}
