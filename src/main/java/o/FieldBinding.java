/*
 * Binds a reflected Field as a member, so that values can be written into that field on a given
 * object.
 */
package o;

import java.lang.reflect.Field;

public final class FieldBinding extends MemberBinding {
    private final Field reflectedField;

    public FieldBinding(Field field) {
        super(field.getName(), field.getType(), field.getGenericType());
        this.reflectedField = field;
        // Access checks are turned off once, at construction, so that setValue can also write
        // non-public fields.
        field.setAccessible(true);
    }

    @Override
    public final void setValue(java.lang.Object obj, java.lang.Object obj2) throws Exception {
        this.reflectedField.set(obj, obj2);
    }
}
