/*
 * Rebuilds a plain type so that each argument carrying a variance is replaced by a ProjectedType,
 * returning null when there is nothing to replace. build casts its input to PlainType, asks
 * buildList for a new argument list and, when one comes back, creates a type with the same
 * attributes, constructor and nullability. buildList works in two passes. First it maps every
 * argument, wrapping only the non-invariant ones. It then builds a substitutor from the finished
 * list and gives each projected type's constructor a supplier of its parameter's substituted,
 * prepared upper bounds.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ListBuilder {
    /**
     * The first argument must really be a PlainType or the cast below throws ClassCastException;
     * null is returned whenever buildList returns null.
     */
    public static final ResolvedType build(ResolvedType renderContext, CaptureState interactor) {
        NullChecks.checkParameter(renderContext, "");
        NullChecks.checkParameter(interactor, "");
        PlainType viewState = (PlainType)renderContext;
        List<ArgumentProjection> buildList = buildList(viewState, interactor);
        List<ArgumentProjection> items = buildList;
        if (buildList != null) {
            return TypeFactory.create(viewState.getAttributes(), viewState.getConstructor(), (List)items, viewState.isNullable());
        }
        return null;
    }
    
    /**
     * Returns null in two cases: the argument and parameter counts differ, or every argument is
     * invariant. The second case includes an empty argument list.
     */
    private static final List<ArgumentProjection> buildList(PlainType viewState, CaptureState interactor) {
        List<ArgumentProjection> result;
        // Arguments and constructor parameters have to line up one to one.
        if (viewState.getArguments().size() != viewState.getConstructor().getParameters().size()) {
            result = null;
        }
        else {
            final List<ArgumentProjection> arguments = viewState.getArguments();
            final Iterable<ArgumentProjection> iterable = (Iterable<ArgumentProjection>)arguments;
            final Collection<ArgumentProjection> collection = (Collection<ArgumentProjection>)iterable;
            final boolean isCollection = iterable instanceof Collection;
            boolean hasProjected = false;
            // The labelled block stops scanning at the first non-invariant argument; an empty
            // collection skips the iterator entirely.
            search: {
                if (isCollection && collection.isEmpty()) {
                    hasProjected = false;
                }
                else {
                    final Iterator<ArgumentProjection> iterator = iterable.iterator();
                    while (iterator.hasNext()) {
                        if (((ArgumentProjection)iterator.next()).getVariance() != ProjectionVariance.INVARIANT) {
                            hasProjected = true;
                            break search;
                        }
                    }
                    hasProjected = false;
                }
            }
            // Nothing to rebuild unless some argument carries a variance.
            if (!hasProjected) {
                result = null;
            }
            else {
                final List<TypeParameterInfo> parameters = viewState.getConstructor().getParameters();
                NullChecks.checkExpression(parameters, "");
                // Pairs each argument with the parameter at the same index; the size check above
                // guarantees no pair is dropped.
                final Iterable pairs = (Iterable) CollectionUtils.zip(iterable, (Iterable) parameters);
                NullChecks.checkParameter(pairs, "");
                final List<ArgumentProjection> projections = new ArrayList<>(((Collection) pairs).size());
                for (final ValuePair pair : (Iterable<ValuePair>) pairs) {
                    final ArgumentProjection projection = (ArgumentProjection) pair.first;
                    final TypeParameterInfo parameter = (TypeParameterInfo) pair.second;
                    ArgumentProjection mapped;
                    if (projection.getVariance() != ProjectionVariance.INVARIANT) {
                        PlainType lowerType;
                        // A lower type is kept only for a non-star in-projection: an argument like
                        // in String gives String, while out Number or a star gives null.
                        if (projection.isStarProjection() || projection.getVariance() != ProjectionVariance.IN_VARIANCE) {
                            lowerType = null;
                        }
                        else {
                            lowerType = projection.getType().unwrap();
                        }
                        NullChecks.checkNotNull(parameter);
                        final ProjectedType projectedType = new ProjectedType(interactor, lowerType, projection, parameter);
                        NullChecks.checkParameter(projectedType, "");
                        mapped = (ArgumentProjection) new DefaultProjection(projectedType);
                    }
                    else {
                        // Invariant arguments are reused as they are, so the new list keeps the
                        // same order and length as the original.
                        mapped = projection;
                    }
                    projections.add(mapped);
                }
                // Built only after the whole list is mapped, so substituting a bound can see every
                // new argument, including ones after the current index.
                final Substitutor substitutor = Substitutor.create(SubstitutionFactory.INSTANCE.create(viewState.getConstructor(), projections));
                NullChecks.checkExpression(substitutor, "");
                int i = 0;
                final int size = arguments.size();
                while (i < size) {
                    final ArgumentProjection prior = arguments.get(i);
                    final ArgumentProjection after = projections.get(i);
                    // Both lists came from one in-order pass, so a non-invariant original at index
                    // i always has a DefaultProjection over a ProjectedType at the same index; the
                    // cast further down depends on this.
                    if (prior.getVariance() != ProjectionVariance.INVARIANT) {
                        // Hand each projected type the substituted upper bounds of its parameter.
                        final List<ValueType> upperBounds = ((TypeParameterInfo)viewState.getConstructor().getParameters().get(i)).getUpperBounds();
                        NullChecks.checkExpression(upperBounds, "");
                        final Iterable<ValueType> boundsIterable = (Iterable<ValueType>)upperBounds;
                        final Collection<java.lang.Object> preparedBounds = new ArrayList<>();
                        final Iterator<ValueType> boundsIterator = boundsIterable.iterator();
                        while (boundsIterator.hasNext()) {
                            // Each bound is substituted with invariant variance, unwrapped and
                            // prepared before being stored.
                            preparedBounds.add(TypeChecker.DEFAULT.preparator.prepare((BoundType)substitutor.substitute(boundsIterator.next(), ProjectionVariance.INVARIANT).unwrap()));
                        }
                        final List boundList = (List)preparedBounds;
                        // For a non-star out-projection, the argument's own type joins the bounds.
                        // A parameter with one bound B and an argument out Number ends with the
                        // prepared bounds [B', Number].
                        if (!prior.isStarProjection() && prior.getVariance() == ProjectionVariance.OUT_VARIANCE) {
                            boundList.add(TypeChecker.DEFAULT.preparator.prepare((BoundType)prior.getType().unwrap()));
                        }
                        final ValueType afterType = after.getType();
                        NullChecks.checkValue(afterType, "");
                        final ProjectedTypeConstructor typeConstructor = ((ProjectedType)afterType).typeConstructor;
                        NullChecks.checkParameter(boundList, "");
                        // The bounds are attached after construction because the ProjectedType had
                        // to exist before the substitutor that computes them could be built.
                        typeConstructor.boundsSupplier = (Function0)new ProjectedTypeConstructor$BoundsSupplier(boundList);
                    }
                    ++i;
                }
                result = projections;
            }
        }
        return result;
    }
}
