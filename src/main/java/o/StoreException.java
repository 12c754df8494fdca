/*
 * Holds a short constant typed as an unsigned short: toString adds a .toUShort() suffix, and
 * getType resolves the uShort class, or an error type named UShort when the class or its default
 * type is missing.
 */
package o;

public final class StoreException extends ConstantValueBase<Short> {
    public StoreException(short s) {
        super(s);
    }

    @Override
    public final String toString() {
        // intValue keeps the sign, so a stored -1 prints as -1.toUShort().
        return ((Number) getValue()).intValue() + ".toUShort()";
    }

    @Override
    public final ValueType getType(TypeModule generator) {
        NullChecks.checkNotNull(generator, "");
        ClassEntry findClassDescriptor = ClassLookup.findClass(generator, McElieceCCA2KeyParameters.Names.uShort);
        MaterialSettingsItemBinding materialSettingsItemBinding = null;
        if (findClassDescriptor != null) {
            materialSettingsItemBinding = findClassDescriptor.defaultType();
        }
        if (materialSettingsItemBinding == null) {
            return (ValueType) ErrorTypes.createErrorType(FlowableTakeWhile.NOT_FOUND_UNSIGNED_TYPE, "UShort");
        }
        return (ValueType) materialSettingsItemBinding;
    }
}
