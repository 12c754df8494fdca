/*
 * Holds one property together with its type, and rejects either one if it is null at construction.
 * getRepresentedProperties reports that pair as the only entry, equalsImpl matches a given
 * property against the stored one, and toString prints both values.
 */
package o;

import java.util.Collections;
import java.util.List;

public final class InlineClassInfo<Type extends CardBrandClassifier> extends InlineClassBase<Type> {
    public final OnConnectionFailedListener underlyingProperty;
    public final Type underlyingType;

    public InlineClassInfo(OnConnectionFailedListener underlyingProperty, Type underlyingType) {
        Checks.checkParameter(underlyingProperty, "");
        Checks.checkParameter(underlyingType, "");
        // Both arguments are checked before the superclass constructor runs, so a null input fails
        // before any state is set.
        super((byte) 0);
        this.underlyingProperty = underlyingProperty;
        this.underlyingType = underlyingType;
    }

    @Override
    public final List<PropertyValue<OnConnectionFailedListener, Type>> getRepresentedProperties() {
        OnConnectionFailedListener property = this.underlyingProperty;
        Type type = this.underlyingType;
        // Exactly one entry is built from the two stored fields; for example, property p with type
        // t gives [PropertyValue(p, t)].
        List<PropertyValue<OnConnectionFailedListener, Type>> singletonList = Collections.singletonList(new PropertyValue<>(property, type));
        Checks.checkValue(singletonList, "");
        return singletonList;
    }

    // True when the given property is the underlying one.
    @Override
    public final boolean equalsImpl(OnConnectionFailedListener other) {
        Checks.checkParameter(other, "");
        return Checks.areEqual(this.underlyingProperty, other);
    }

    @Override
    public final String toString() {
        return "InlineClassRepresentation(underlyingPropertyName=" + this.underlyingProperty + ", underlyingType=" + this.underlyingType + ')';
    }
}
