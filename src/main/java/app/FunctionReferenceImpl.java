/*
 * Function reference whose three constructors forward to FunctionReference. They differ in how the
 * receiver, owner class and final flag are supplied.
 */
package app;

import kotlin.jvm.internal.FunctionReference;

public class FunctionReferenceImpl extends FunctionReference {
    public FunctionReferenceImpl(int i, DeclarationContainer owner, String name, String signature) {
        // The owner is cast to ClassBasedContainer to get its Java class. The flag is 0 for a
        // KotlinClass owner and 1 for any other owner.
        super(i, NO_RECEIVER, ((ClassBasedContainer) owner).getJavaClass(), name, signature, !(owner instanceof KotlinClass) ? 1 : 0);
    }

    public FunctionReferenceImpl(int i, Class cls, String name, String signature, int i2) {
        super(i, NO_RECEIVER, cls, name, signature, i2);
    }

    public FunctionReferenceImpl(int i, java.lang.Object receiver, Class cls, String name, String signature, int i2) {
        super(i, receiver, cls, name, signature, i2);
    }
}
