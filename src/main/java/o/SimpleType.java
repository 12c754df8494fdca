package o;

/**
 * Describes a type by its raw class plus type bindings, and renders it both as a canonical name
 * and as a JVM-style type signature. Equality depends on the exact runtime class, raw class
 * identity and bindings.
 */
public final class SimpleType extends BaseType {
    private static final long serialVersionUID = 1;

    protected SimpleType(Class<?> cls) {
        this(cls, TypeBindingList.empty());
    }

    private SimpleType(Class<?> cls, TypeBindingList bindings) {
        this(cls, bindings, null, null);
    }

    private SimpleType(Class<?> cls, TypeBindingList bindings, ParentType superClass, ParentType[] superInterfaces) {
        super(cls, bindings, null, null, null, null, false);
    }

    public static SimpleType create(Class<?> cls) {
        return new SimpleType(cls, null, null, null);
    }

    /**
     * Gives the class name, followed by the parameters' toCanonical strings comma-separated in
     * angle brackets when bindings exist. For example, a Map with parameters A and B gives
     * java.util.Map<A,B>.
     */
    @Override
    protected final String buildCanonicalName() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.rawClass.getName());
        int length = this.bindings.types.length;
        if (length > 0) {
            sb.append('<');
            for (int i = 0; i < length; i++) {
                GenericType type = typeParameter(i);
                if (i > 0) {
                    sb.append(',');
                }
                sb.append(type.toCanonical());
            }
            sb.append('>');
        }
        return sb.toString();
    }

    @Override
    public final StringBuilder appendSignature(StringBuilder sb) {
        Class<?> cls = this.rawClass;
        // Each primitive maps to its one-letter JVM descriptor code, and any other class becomes L
        // plus its binary name.
        if (cls.isPrimitive()) {
            if (cls == Boolean.TYPE) {
                sb.append('Z');
            } else if (cls == Byte.TYPE) {
                sb.append('B');
            } else if (cls == Short.TYPE) {
                sb.append('S');
            } else if (cls == Character.TYPE) {
                sb.append('C');
            } else if (cls == Integer.TYPE) {
                sb.append('I');
            } else if (cls == Long.TYPE) {
                sb.append('J');
            } else if (cls == Float.TYPE) {
                sb.append('F');
            } else if (cls == Double.TYPE) {
                sb.append('D');
            } else if (cls == Void.TYPE) {
                sb.append('V');
            } else {
                throw new IllegalStateException("Unrecognized primitive type: ".concat(String.valueOf(cls.getName())));
            }
        } else {
            sb.append('L');
            String name = cls.getName();
            int length = name.length();
            // Only dots are rewritten, so java.util.List becomes Ljava/util/List and a nested name
            // keeps its $.
            for (int i = 0; i < length; i++) {
                char charAt = name.charAt(i);
                if (charAt == '.') {
                    charAt = '/';
                }
                sb.append(charAt);
            }
        }
        int length2 = this.bindings.types.length;
        // Parameter signatures are appended recursively between angle brackets before the closing
        // semicolon. A List with one String parameter that writes itself the same way gives
        // Ljava/util/List<Ljava/lang/String;>;.
        if (length2 > 0) {
            sb.append('<');
            for (int i2 = 0; i2 < length2; i2++) {
                sb = typeParameter(i2).appendSignature(sb);
            }
            sb.append('>');
        }
        sb.append(';');
        return sb;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(40);
        sb.append("[simple type, class ");
        sb.append(buildCanonicalName());
        sb.append(']');
        return sb.toString();
    }

    /**
     * The getClass comparison rejects other BaseType kinds even when they share the raw class, and
     * raw classes are compared by identity.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (obj.getClass() != getClass()) {
            return false;
        }
        SimpleType simpleType = (SimpleType) obj;
        if (simpleType.rawClass != this.rawClass) {
            return false;
        }
        return this.bindings.equals(simpleType.bindings);
    }
}
