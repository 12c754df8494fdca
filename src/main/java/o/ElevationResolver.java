/*
 * Computes the type argument projection for a type parameter when upper bounds are erased.
 * Attributes that are not TypeAttributes go to the superclass unchanged. Otherwise, unless
 * flexibility is kept, the attributes are first copied with INFLEXIBLE flexibility, and the
 * resulting flexibility picks the projection. A lower-bound flexible type becomes an invariant
 * projection of the type itself. The other cases depend on whether the parameter's variance allows
 * out positions and whether the type's constructor has parameters.
 */
package o;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

public final class ElevationResolver extends ProjectionComputer {
    @Override
    public final TypeArgumentProjection computeProjection(TypeParameterRef parameter, ErasureAttributes attributes, UpperBoundEraser eraser, TypeRef type) {
        NullChecks.checkParameter(parameter, "");
        NullChecks.checkParameter(attributes, "");
        NullChecks.checkParameter(eraser, "");
        NullChecks.checkParameter(type, "");
        if (!(attributes instanceof TypeAttributes)) {
            return super.computeProjection(parameter, attributes, eraser, type);
        }
        TypeAttributes typeAttributes = (TypeAttributes) attributes;
        // Because flexibility is forced to INFLEXIBLE here, only attributes that keep their
        // flexibility can reach the FLEXIBLE_LOWER_BOUND branch.
        if (!typeAttributes.keepsFlexibility) {
            Flexibility inflexible = Flexibility.INFLEXIBLE;
            NullChecks.checkParameter(inflexible, "");
            typeAttributes = TypeAttributes.copy(typeAttributes, null, inflexible, false, false, null, null, 61);
        }
        TypeArgumentProjection projection;
        switch (typeAttributes.flexibility) {
            case FLEXIBLE_LOWER_BOUND:
                projection = new SimpleTypeProjection(ProjectionVariance.INVARIANT, type);
                break;
            case FLEXIBLE_UPPER_BOUND:
            case INFLEXIBLE:
                // A parameter that cannot appear in an out position gets an invariant projection
                // of the default upper bound that BuiltInTypes gives for that parameter.
                if (!parameter.variance().getAllowsOutPosition()) {
                    projection = new SimpleTypeProjection(ProjectionVariance.INVARIANT, (TypeRef) BuiltInTypes.of((DeclarationRef) parameter).defaultUpperBound());
                } else {
                    List<TypeParameterRef> parameters = type.typeConstructor().parameters();
                    NullChecks.checkExpressionValue(parameters, "");
                    // A type whose constructor has parameters is projected with out variance. A
                    // type whose constructor has none is handed, with the parameter and
                    // attributes, to StaticCallDispatcher.
                    if (!parameters.isEmpty()) {
                        projection = new SimpleTypeProjection(ProjectionVariance.OUT_VARIANCE, type);
                    } else {
                        projection = (TypeArgumentProjection) StaticCallDispatcher.invoke(new java.lang.Object[]{parameter, typeAttributes}, 409284193, -409284190, (int) System.currentTimeMillis());
                    }
                }
                NullChecks.checkNotNull(projection);
                break;
            default:
                // Any flexibility value other than the three handled ones throws.
                throw new NoWhenBranchMatchedException();
        }
        return projection;
    }
}
