/*
 * Property reference whose getters and invoke delegate to the reflected callable, cast to
 * ReceiverProperty. That callable comes lazily from computeReflected via Reflections.property.
 */
package o;

public abstract class ConfirmationRequestGsonAdapterDeclarations extends PropertyReferenceBase
        implements ReceiverProperty {

    public final ReceiverProperty.ReceiverGetter getReceiverGetter() {
        return ((ReceiverProperty) getReflected()).getReceiverGetter();
    }

    /**
     * Returns the receiver getter too, so both getter methods give the same object.
     */
    public BaseProperty.Getter getGetter() {
        return ((ReceiverProperty) getReflected()).getReceiverGetter();
    }

    /**
     * Reading the property on the receiver is the whole call.
     */
    public java.lang.Object invoke(java.lang.Object receiver) {
        return get(receiver);
    }

    public ConfirmationRequestGsonAdapterDeclarations() {
    }

    public ConfirmationRequestGsonAdapterDeclarations(java.lang.Object receiver, Class owner, String name,
            String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    protected ReflectedCallable computeReflected() {
        return Reflections.property(this);
    }
}
