/*
 * Holds a string constant that must not be null, and takes its type from the module's builtin
 * string type.
 */
package app;

import o.Checks;

public final class StringConstant extends Constant<String> {
    public StringConstant(String value) {
        // The check runs inside the super argument, so a null value is rejected before the
        // superclass is built.
        super(checkedValue(value));
    }

    private static String checkedValue(String value) {
        Checks.checkParameter(value, "");
        return value;
    }

    @Override
    public final TypeInfo getType(ModuleInfo module) {
        Checks.checkParameter(module, "");
        MaterialSettingsItemBinding type = module.getBuiltins().getStringType();
        Checks.checkValue(type, "");
        return (TypeInfo) type;
    }

    @Override
    public final java.lang.String toString() {
        // Wraps the value in double quotes, so abc prints as "abc".
        return '\"' + getValue() + '\"';
    }
}
