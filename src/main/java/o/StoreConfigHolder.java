/*
 * Type wrapper that answers descriptor, attributes, nullability, scope and arguments by asking the
 * TypeNode a subclass returns from getDelegate. Refinement refines the delegate and then asks the
 * subclass to rebuild the wrapper around the result.
 */
package o;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class StoreConfigHolder extends TypeNode {
    public abstract StoreConfigHolder replaceDelegate(TypeNode typeNode);

    @Override
    public final TypeDescriptor getDescriptor() {
        return getDelegate().getDescriptor();
    }

    @Override
    public TypeAttributes getAttributes() {
        return getDelegate().getAttributes();
    }

    @Override
    public boolean isNullable() {
        return getDelegate().isNullable();
    }

    /**
     * Both refine variants cast one result, so replaceDelegate must return an object of the
     * requested type or the cast fails.
     */
    @Override
    public ResolvedType refine(TypeRefiner refiner) {
        return (ResolvedType) refineDelegate(refiner);
    }

    @Override
    public BaseType refineType(TypeRefiner refiner) {
        return (BaseType) refineDelegate(refiner);
    }

    protected abstract TypeNode getDelegate();

    /**
     * Passes the current delegate to the refiner, requires a non-null result, and hands it to
     * replaceDelegate, which gives the new wrapper.
     */
    public TypeNode refineDelegate(TypeRefiner refiner) {
        Intrinsics.checkNotNull(refiner, "");
        BaseType refined = refiner.refine((TypeMarker) getDelegate());
        Intrinsics.checkNotNullExpressionValue(refined, "");
        return replaceDelegate((TypeNode) refined);
    }

    @Override
    public final Scope getScope() {
        return getDelegate().getScope();
    }

    @Override
    public final List<TypeArgument> getArguments() {
        return getDelegate().getArguments();
    }
}
