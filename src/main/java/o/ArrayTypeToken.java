/*
 * Represents one array type as a node whose component type is built through JavaTypeNode.FACTORY.
 * The constructor accepts either a GenericArrayType or a Class that is an array, and rejects
 * anything else. The component node is computed once in the constructor, and the accessors then
 * return the stored values unchanged.
 */
package o;

import java.lang.reflect.GenericArrayType;
import java.util.Collection;

public final class ArrayTypeToken extends JavaTypeNode implements ArrayTypeView {
    private boolean resolved;
    private final java.lang.reflect.Type type;
    private final JavaTypeNode component;
    private final Collection<TypeEntry> types;

    public ArrayTypeToken(java.lang.reflect.Type arrayType) {
        super();
        JavaTypeNode componentNode;
        this.type = arrayType;
        // A generic array such as List<String>[] has no Class to ask, so its component is read
        // with getGenericComponentType.
        if (arrayType instanceof GenericArrayType) {
            java.lang.reflect.Type genericComponentType = ((GenericArrayType) arrayType).getGenericComponentType();
            componentNode = JavaTypeNode.FACTORY.create(genericComponentType);
        } else if (!(arrayType instanceof Class) || !((Class) arrayType).isArray()) {
            StringBuilder sb = new StringBuilder();
            sb.append("Not an array type (");
            sb.append(arrayType.getClass());
            sb.append("): ");
            sb.append(arrayType);
            throw new IllegalArgumentException(sb.toString());
        } else {
            java.lang.reflect.Type componentType = ((Class) arrayType).getComponentType();
            componentNode = JavaTypeNode.FACTORY.create(componentType);
        }
        this.component = componentNode;
        // Every instance shares ListDefaults.DEFAULT as its types collection.
        this.types = (Collection) ListDefaults.DEFAULT;
    }

    @Override
    public final ComponentNode getComponent() {
        // The cast throws ClassCastException if the factory built a node that is not a
        // ComponentNode.
        return (ComponentNode) this.component;
    }

    @Override
    protected final java.lang.reflect.Type getType() {
        return this.type;
    }

    @Override
    public final Collection<TypeEntry> getTypes() {
        return this.types;
    }

    @Override
    public final boolean isResolved() {
        return this.resolved;
    }
}
