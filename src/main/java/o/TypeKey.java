/*
 * Abstract serializable java.lang.reflect.Type built around a raw Class. Its hash code is computed
 * once in the constructor from the class name, so every key for the same raw class shares one hash
 * code whatever its other arguments.
 */
package o;

import java.io.Serializable;

public abstract class TypeKey extends BaseTypeDescriptor implements Serializable, java.lang.reflect.Type {
    private static final long serialVersionUID = 1;
    public final Class<?> rawType;
    private int cachedHash;
    private Object owner;
    private boolean isFlag;
    private Object variable;

    public TypeKey(Class<?> cls, int i, Object obj, Object obj2, boolean z) {
        this.rawType = cls;
        // Hashing the class name rather than the Class object gives a value that stays the same
        // across runs and after deserialization, since String hashes are content-based.
        this.cachedHash = cls.getName().hashCode();
        this.owner = obj;
        this.variable = obj2;
        this.isFlag = z;
    }

    @Override
    public final int hashCode() {
        return this.cachedHash;
    }

    public abstract StringBuilder appendTo(StringBuilder sb);
}
