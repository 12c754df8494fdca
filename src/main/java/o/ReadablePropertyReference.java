/*
 * Base for a read-only property reference. Getter and delegate lookups are answered by the
 * reflected form of this reference, which computeReflected builds through
 * ReflectionFactory.readableProperty. Calling it with no arguments reads the current value through
 * get.
 */
package o;

public abstract class ReadablePropertyReference extends PropertyReferenceBase implements ReadableProperty
{
    @Override
    public PropertyMember.Getter getGetter() {
        // Forwards to getPropertyGetter, so this getter also comes from the reflected property.
        return this.getPropertyGetter();
    }
    
    public ReadablePropertyReference() {
    }
    
    public ReadablePropertyReference(final java.lang.Object receiver) {
        // The receiver and the optional owner, name, signature and flags are only passed on to
        // PropertyReferenceBase.
        super(receiver);
    }
    
    public ReadablePropertyReference(final java.lang.Object receiver, final Class owner, final String name, final String signature, final int flags) {
        super(receiver, owner, name, signature, flags);
    }
    
    @Override
    protected CallableMember computeReflected() {
        return ReflectionFactory.readableProperty(this);
    }
    
    @Override
    public java.lang.Object invoke() {
        return this.get();
    }
    
    @Override
    public ReadableProperty.Getter getPropertyGetter() {
        // The cast assumes getReflected returns what computeReflected produced, which is always a
        // readable property here.
        return ((ReadableProperty)this.getReflected()).getPropertyGetter();
    }
    
    @Override
    public java.lang.Object getDelegate() {
        return ((ReadableProperty)this.getReflected()).getDelegate();
    }
}
