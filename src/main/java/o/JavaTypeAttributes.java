/*
 * Holds the attributes that describe how a Java type is used: usage, flexibility, raw and
 * annotation-parameter flags, visited type parameters and a default type. New variants come from
 * copy, which takes each value either from an argument or from an existing instance, as a bit mask
 * selects. withVisitedTypeParameter uses copy to add one type parameter. equals and hashCode both
 * ignore visitedTypeParameters, so attributes that differ only there compare equal and hash alike.
 */
package o;

import java.util.Collections;
import java.util.Set;

public final class JavaTypeAttributes extends TypeUsageAttributes {
    final TypeUsage typeUsage;
    final TypeFlexibility flexibility;
    final boolean isRaw;
    final boolean isForAnnotationParameter;
    /**
     * Null means no type parameter has been visited yet, and withVisitedTypeParameter then starts
     * a singleton set.
     */
    final Set<TypeParameter> visitedTypeParameters;
    private final ResolvedType defaultType;

    public JavaTypeAttributes(TypeUsage typeUsage, TypeFlexibility flexibility, boolean z, boolean z2, Set set, int i) {
        // Bit 2 replaces flexibility with INFLEXIBLE, bits 4 and 8 clear the two flags, and bit 16
        // drops the set. typeUsage is always taken from the argument and defaultType is always
        // null. For i = 30, every value except typeUsage is replaced by its default.
        this(typeUsage, (i & 2) != 0 ? TypeFlexibility.INFLEXIBLE : flexibility, (i & 4) != 0 ? false : z, (i & 8) != 0 ? false : z2, (i & 16) != 0 ? null : set, null);
    }

    @Override
    public final TypeUsageAttributes withVisitedTypeParameter(TypeParameter typeParameter) {
        Set set;
        NullChecks.checkParameter(typeParameter, "");
        Set set2 = this.visitedTypeParameters;
        if (set2 != null) {
            set = SetOps.plus((Set<TypeParameter>) set2, typeParameter);
        } else {
            Set singleton = Collections.singleton(typeParameter);
            NullChecks.checkValue(singleton, "");
            set = singleton;
        }
        boolean z = false;
        // Mask 47 is 1+2+4+8+32, so every value except the set is copied from this, and the false
        // flags passed here are ignored. Only the new set replaces the old one.
        return copy(this, null, null, z, z, set, null, 47);
    }

    private JavaTypeAttributes(TypeUsage typeUsage, TypeFlexibility flexibility, boolean z, boolean z2, Set<? extends TypeParameter> set, ResolvedType defaultType) {
        super(typeUsage, set, defaultType);
        NullChecks.checkParameter(typeUsage, "");
        NullChecks.checkParameter(flexibility, "");
        this.typeUsage = typeUsage;
        this.flexibility = flexibility;
        this.isRaw = z;
        this.isForAnnotationParameter = z2;
        this.visitedTypeParameters = (Set<TypeParameter>) set;
        this.defaultType = defaultType;
    }

    @Override
    public final TypeUsage getHowThisTypeIsUsed() {
        return this.typeUsage;
    }

    @Override
    public final Set<TypeParameter> getVisitedTypeParameters() {
        return this.visitedTypeParameters;
    }

    @Override
    public final ResolvedType getDefaultType() {
        return this.defaultType;
    }

    @Override
    public final boolean equals(java.lang.Object obj) {
        if (!(obj instanceof JavaTypeAttributes)) {
            return false;
        }
        JavaTypeAttributes javaTypeAttributes = (JavaTypeAttributes) obj;
        return NullChecks.areEqual(javaTypeAttributes.defaultType, this.defaultType) && javaTypeAttributes.typeUsage == this.typeUsage && javaTypeAttributes.flexibility == this.flexibility && javaTypeAttributes.isRaw == this.isRaw && javaTypeAttributes.isForAnnotationParameter == this.isForAnnotationParameter;
    }

    @Override
    public final int hashCode() {
        ResolvedType resolvedType = this.defaultType;
        int hashCode = resolvedType != null ? resolvedType.hashCode() : 0;
        // Each step computes h + h*31, which is h*32, and then adds the next field's hash. With a
        // null defaultType the start is 0, so this first step yields just the typeUsage hash.
        int hashCode2 = hashCode + (hashCode * 31) + this.typeUsage.hashCode();
        int hashCode3 = hashCode2 + (hashCode2 * 31) + this.flexibility.hashCode();
        int i = hashCode3 + (hashCode3 * 31) + (this.isRaw ? 1 : 0);
        return i + (i * 31) + (this.isForAnnotationParameter ? 1 : 0);
    }

    // Bits of i select which values are taken from attributes instead of the arguments.
    public static JavaTypeAttributes copy(JavaTypeAttributes attributes, TypeUsage typeUsage, TypeFlexibility flexibility, boolean z, boolean z2, Set set, ResolvedType defaultType, int i) {
        if ((i & 1) != 0) {
            typeUsage = attributes.typeUsage;
        }
        if ((i & 2) != 0) {
            flexibility = attributes.flexibility;
        }
        if ((i & 4) != 0) {
            z = attributes.isRaw;
        }
        if ((i & 8) != 0) {
            z2 = attributes.isForAnnotationParameter;
        }
        if ((i & 16) != 0) {
            set = attributes.visitedTypeParameters;
        }
        if ((i & 32) != 0) {
            defaultType = attributes.defaultType;
        }
        // These checks run after the mask is applied, so a null typeUsage or flexibility argument
        // is accepted when its bit takes the value from attributes.
        NullChecks.checkParameter(typeUsage, "");
        NullChecks.checkParameter(flexibility, "");
        return new JavaTypeAttributes(typeUsage, flexibility, z, z2, set, defaultType);
    }

    @Override
    public final java.lang.String toString() {
        return "JavaTypeAttributes(howThisTypeIsUsed=" + this.typeUsage + ", flexibility=" + this.flexibility + ", isRaw=" + this.isRaw + ", isForAnnotationParameter=" + this.isForAnnotationParameter + ", visitedTypeParameters=" + this.visitedTypeParameters + ", defaultType=" + this.defaultType + ')';
    }
}
