/*
 * Wraps a reflected Field so it can be used as a member. It exposes the field itself, its generic
 * type converted by ReflectedTypes.Factory, and whether it is an enum constant.
 */
package o;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;

public final class FieldMemberWrapper extends MemberWrapper implements ReflectedMember {
    public final Field field;

    public FieldMemberWrapper(Field field) {
        // A null field is rejected before it is stored.
        NullChecks.checkNotNullParameter(field, "");
        super();
        this.field = field;
    }

    @Override
    public final Member getMember() {
        return this.field;
    }

    @Override
    public final ReflectedType getType() {
        ReflectedTypes.Factory converters = ReflectedTypes.FACTORY;
        Type genericType = this.field.getGenericType();
        // The generic type is checked for null before conversion.
        NullChecks.checkNotNullValue(genericType, "");
        return (ReflectedType)ReflectedTypes.Factory.create(genericType);
    }

    @Override
    public final boolean isEnum() {
        return this.field.isEnumConstant();
    }
}
