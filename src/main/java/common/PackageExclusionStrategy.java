/*
 * A substitution that maps type parameters to type arguments by position. substitutionFor looks up
 * the declaration behind the type's constructor. If the declaration is a type parameter whose
 * index falls inside the types array, and its type constructor equals the one stored at that
 * index, it returns the argument at the same index; otherwise it returns null. The negate flag is
 * stored and reported by isNegated.
 */
package common;

import o.RuntimeChecks;
import java.util.List;

public final class PackageExclusionStrategy extends SubstitutionStrategy {
    public final TypeParameter[] types;
    public final TypeArgument[] values;
    private final boolean negate;

    private PackageExclusionStrategy(TypeParameter[] typeArray, TypeArgument[] valueArray) {
        // The two-array form is never negated.
        this(typeArray, valueArray, false);
    }

    public PackageExclusionStrategy(TypeParameter[] types, TypeArgument[] values, boolean negate) {
        super();
        RuntimeChecks.checkNotNull(types, "");
        RuntimeChecks.checkNotNull(values, "");
        this.types = types;
        this.values = values;
        this.negate = negate;

        int numTypes = types.length;
        int numNodes = values.length;
    }

    public PackageExclusionStrategy(List<? extends TypeParameter> types, List<? extends TypeArgument> values) {
        this(types.toArray(new TypeParameter[0]),
                values.toArray(new TypeArgument[0]));
        RuntimeChecks.checkNotNull(types, "");
        RuntimeChecks.checkNotNull(values, "");
    }

    @Override
    public final boolean isEmpty() {
        // Emptiness depends only on the values array, however many parameters are stored.
        return values.length == 0;
    }

    @Override
    public final boolean isNegated() {
        return this.negate;
    }

    @Override
    public final TypeArgument substitutionFor(TypeModel type) {
        RuntimeChecks.checkNotNull(type, "");
        LookupResult declaration = type.getConstructor().getDeclaration();
        TypeParameter parameter;
        if (declaration instanceof TypeParameter) {
            parameter = (TypeParameter) declaration;
        } else {
            parameter = null;
        }
        // Types whose declaration is not a type parameter get no substitution.
        if (parameter == null) return null;
        int index = parameter.getIndex();
        TypeParameter[] typeArray = this.types;
        // For example, with two stored parameters, index 1 checks types[1] and index 2 returns
        // null without indexing.
        if (index < typeArray.length) {
            // The index alone is not enough: the parameter at that position must have the same
            // type constructor, so a parameter from another declaration with the same index gets
            // no substitution.
            if (RuntimeChecks.areEqual(typeArray[index].getTypeConstructor(),
                    parameter.getTypeConstructor())) {
                return this.values[index];
            }
        }
        return null;
    }
}
