/*
 * Builds a type parameter from a source declaration whose bounds are resolved on demand. The
 * constructor hands the base class the parameter's name, index and owner, annotations read lazily
 * from the source, the shared storage manager and loop checker, and invariant variance.
 * resolveUpperBounds turns the declared bounds into resolved types through the context's type
 * resolver, or supplies one flexible bound when none are declared. processBounds then runs each
 * resolved bound through signature enhancement for type-parameter bounds. It returns a new list in
 * input order, holding each bound either unchanged or replaced by its enhanced form.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyTypeParameter extends LazyTypeParameterBase {
    private final ResolverContext config;
    private final SourceTypeParameter handler;

    public LazyTypeParameter(ResolverContext config, SourceTypeParameter handler, int index, ContainingDeclaration owner) {
        NullChecks.checkParameterNotNull(config, "");
        NullChecks.checkParameterNotNull(handler, "");
        NullChecks.checkParameterNotNull(owner, "");
        super(config.components.storageManager, owner,
                (TermsAndConditionsErrorDeserializer) new LazyAnnotations(config, (AnnotationOwner) handler),
                handler.getName(), Variance.INVARIANT, false, index,
                SourceElements.NONE, config.components.loopChecker);
        this.config = config;
        this.handler = handler;
    }

    @Override
    public final List<ResolvedType> resolveUpperBounds() {
        Collection<SourceClassifierType> bounds = this.handler.getUpperBounds();
        if(bounds.isEmpty()) {
            // Without declared bounds a single flexible bound is used.
            Blake3 builtIns = this.config.components.module.getBuiltIns();
            // The lower end of the flexible bound comes from the module's built-ins through this
            // dispatch call, and it must not be null.
            MaterialSettingsItemBinding lowerBound = (MaterialSettingsItemBinding) Blake3.dispatch(new java.lang.Object[]{builtIns}, -1645804474, 1645804484, System.identityHashCode(builtIns));
            NullChecks.checkExpressionNotNull(lowerBound, "");
            MaterialSettingsItemBinding upperBound = this.config.components.module.getBuiltIns().getNullableAnyType();
            NullChecks.checkExpressionNotNull(upperBound, "");
            // The resulting single bound is flexible: it spans from that lower type up to the
            // nullable Any type, so the bound's nullability is left open.
            List result = Collections.singletonList(GET.flexibleType(lowerBound, upperBound));
            NullChecks.checkExpressionNotNull(result, "");
            return result;
        } else {
            Iterable<SourceClassifierType> iterable = (Iterable) bounds;
            NullChecks.checkParameterNotNull(iterable, "");
            // Presizes the result to the number of declared bounds; the fallback of 10 applies
            // only to a non-Collection iterable, which cannot occur here because bounds is a
            // Collection.
            int capacity = iterable instanceof Collection ? ((Collection) iterable).size() : 10;
            Collection<ResolvedType> resolved = (Collection) new ArrayList<>(capacity);

            for (SourceClassifierType bound : iterable) {
                // Each declared bound is resolved in the common type-usage context with this
                // parameter as the owning declaration, and results keep the declared order.
                resolved.add(this.config.typeResolver.resolveType((SourceType) bound, TypeResolutionAttributes.create(TypeUsage.COMMON, false, false, (TypeParameterDeclaration) this, 3)));
            }

            return (List) resolved;
        }
    }

    @Override
    public final void reportBound(ResolvedType type) {
        NullChecks.checkParameterNotNull(type, "");
    }

    @Override
    public final List<ResolvedType> processBounds(List<? extends ResolvedType> bounds) {
        NullChecks.checkParameterNotNull(bounds, "");
        SignatureEnhancement enhancement = this.config.components.signatureEnhancement;
        TypeParameterDeclaration declaration = (TypeParameterDeclaration) this;
        ResolverContext config = this.config;
        NullChecks.checkParameterNotNull(declaration, "");
        NullChecks.checkParameterNotNull(bounds, "");
        NullChecks.checkParameterNotNull(config, "");
        Iterable iterable = (Iterable) bounds;
        NullChecks.checkParameterNotNull(iterable, "");
        int capacity = iterable instanceof Collection ? ((Collection) iterable).size() : 10;
        Collection<ResolvedType> processed = (Collection) new ArrayList<>(capacity);

        // Input and output match one to one, so a list of two bounds yields a list of two, whether
        // or not either was enhanced.
        for (ResolvedType bound : (Iterable<ResolvedType>) iterable) {
            Function1<TypeNode, Boolean> filter = (Function1) SignatureEnhancement.BoundFilter.INSTANCE;
            NullChecks.checkParameterNotNull(bound, "");
            NullChecks.checkParameterNotNull(filter, "");
            // Bounds that contain a node matched by the bound filter skip enhancement and are
            // added unchanged.
            if (!TransportCardDataDeserializer.contains(bound, filter)) {
                SingleFragmentActivityFloatingLayoutBindingImpl impl = (SingleFragmentActivityFloatingLayoutBindingImpl) declaration;
                QualifierApplicability applicability = QualifierApplicability.TYPE_PARAMETER_BOUNDS;
                // Signature parts are built for this declaration with TYPE_PARAMETER_BOUNDS
                // applicability, so qualifiers are read as they apply to bounds.
                SignatureParts parts = new SignatureParts(impl, false, config, applicability);
                List emptyList = (List) EmptyList.INSTANCE;
                TypeEnhancement typeEnhancement = enhancement.typeEnhancement;
                // Qualifiers are computed from the bound alone: the list of extra types is empty
                // and no further source is given.
                Function1<Integer, FlowableBufferExactBoundary> qualifiers = parts.qualifiersFor((TypeMarker) bound,
                        (Iterable) emptyList, null, false);
                boolean forSupertype = parts.forSupertype;
                NullChecks.checkParameterNotNull(bound, "");
                NullChecks.checkParameterNotNull(qualifiers, "");
                // Enhancement starts at index 0 of the unwrapped bound. When it yields no new
                // type, the original bound is kept.
                ResolvedType enhanced = typeEnhancement.enhance(bound.unwrap(), qualifiers, 0, forSupertype).type;
                if (enhanced != null) {
                    bound = enhanced;
                }
            }
            processed.add(bound);
        }

        return (List) processed;
    }
}
