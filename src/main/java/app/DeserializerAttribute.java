/*
 * Wraps one deserializer as an attribute whose equality and hash follow the wrapped deserializer.
 * sharedWith keeps this instance only when the other one equals it, and otherwise returns null.
 * combine returns this when the argument is null, or else a new attribute around
 * Deserializers.combine of both delegates. getKeyClass names DeserializerAttribute as the key
 * class.
 */
package app;

import o.Checks;

public final class DeserializerAttribute extends ObservableShort {
    final TermsAndConditionsErrorDeserializer delegate;

    public DeserializerAttribute(TermsAndConditionsErrorDeserializer deserializer) {
        Checks.checkParameter(deserializer, "");
        super();
        this.delegate = deserializer;
    }

    /* Keeps this attribute only when the other one is equal to it. */
    @Override
    public final ObservableShort sharedWith(ObservableShort other) {
        if (Checks.areEqual((DeserializerAttribute) other, this)) {
            return this;
        }
        return null;
    }

    /* Merges both wrapped deserializers into a new attribute. */
    @Override
    public final ObservableShort combine(ObservableShort other) {
        // The cast assumes the other attribute is a DeserializerAttribute, and any other subtype
        // throws ClassCastException.
        DeserializerAttribute attribute = (DeserializerAttribute) other;
        return attribute == null ? this : new DeserializerAttribute(Deserializers.combine(this.delegate, attribute.delegate));
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (!(obj instanceof DeserializerAttribute)) {
            return false;
        }
        return Checks.areEqual(((DeserializerAttribute) obj).delegate, this.delegate);
    }

    @Override
    public final int hashCode() {
        return this.delegate.hashCode();
    }

    @Override
    public final ClassReference<? extends DeserializerAttribute> getKeyClass() {
        return ClassReferences.of(DeserializerAttribute.class);
    }
}
