/*
 * Wraps a single char as a typed value: toString formats its numeric code together with a display
 * form, and getType returns the char type from the context's builtin types. The display form is
 * left blank for backspace, tab, newline, form feed and carriage return.
 */
package o;

public final class CharacterDisplay extends DurationFieldType<Character> {

    public CharacterDisplay(char c) {
        super(Character.valueOf(c));
    }

    @Override
    public final String toString() {
        char charValue = getValue().charValue();
        int type = Character.getType(charValue);
        // Unassigned, line and paragraph separator, control, format, private-use and surrogate
        // categories (types 0, 13-16, 18, 19) also get an empty display form.
        String format = String.format("", (int) charValue, (charValue == '\b' || charValue == '\t' || charValue == '\n' || charValue == '\f' || charValue == '\r') ? "" : (type == 0 || type == 13 || type == 14 || type == 15 || type == 16 || type == 18 || type == 19) ? "" : String.valueOf(charValue));
        Checks.checkValue((java.lang.Object) format, "");
        return format;
    }

    @Override // o.DurationFieldType
    public final ValueType getType(TypeContext context) {
        Checks.checkParameter(context, "");
        MaterialSettingsItemBinding charType = context.getBuiltinTypes().getCharType();
        Checks.checkValue(charType, "");
        return (ValueType) charType;
    }
}
