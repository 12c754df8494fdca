/*
 * Represents an array type whose element is any reflective Type, exposed as a GenericArrayType.
 * Its name, equality and hash all come from the stored component type, so it equals any other
 * GenericArrayType whose component type is equal.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.GenericArrayType;

final class ArrayComponentType implements GenericArrayType, NamedType {
    private final java.lang.reflect.Type componentType;

    public ArrayComponentType(java.lang.reflect.Type type) {
        Intrinsics.checkNotNullParameter(type, "");
        this.componentType = type;
    }

    @Override
    public final java.lang.reflect.Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final String getTypeName() {
        // Appends brackets to the component's description; for example, a component described as
        // "T" yields "T[]".
        return NamedTypeKt.describeType(this.componentType) + "[]";
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        return (other instanceof GenericArrayType) && Intrinsics.areEqual(getGenericComponentType(), ((GenericArrayType) other).getGenericComponentType());
    }

    @Override
    public final int hashCode() {
        return getGenericComponentType().hashCode();
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
