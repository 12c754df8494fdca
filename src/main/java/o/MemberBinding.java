package o;

import java.lang.reflect.Type;

/** A named member of a class with its type, whose value can be set on an object (FieldBinding). */
public abstract class MemberBinding {
    public final String name;
    public final Class<?> type;
    public final Type genericType;

    protected MemberBinding(String name, Class<?> type, Type genericType) {
        this.name = name;
        this.type = type;
        this.genericType = genericType;
    }

    public abstract void setValue(Object target, Object value) throws Exception;
}
