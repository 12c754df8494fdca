/*
 * A type argument: its variance, its type, and whether it is unbounded.
 */
package o;

public interface TypeArgument extends BaseVisible {
    TypeArgument transform(TypeTransformer transformer);

    Variance getVariance();

    boolean isUnbounded();

    TypeRef getType();
}
