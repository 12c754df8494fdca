/*
 * Wraps a bounded type together with an enhancement type model, standing in for the origin while
 * carrying the enhancement alongside it. Attribute and nullability changes are applied to the
 * delegate, and the result is rewrapped with the marker through Enhancements.wrap. A nullability
 * change is also applied to the unwrapped marker. Refinement refines both parts into a new
 * instance, and rendering shows the marker only when the options ask for enhanced types.
 */
package o;

public final class CompaniesRepositoryCache extends BoundedType implements EnhancedType {
    private final BoundedType delegate;
    private final TypeModel marker;

    @Override
    public final ResolvedType refine(TypeRefiner refiner) {
        return (ResolvedType) refinedCopy(refiner);
    }

    @Override
    public final TypeModel refineModel(TypeRefiner refiner) {
        return (TypeModel) refinedCopy(refiner);
    }

    @Override
    public final ResolvedType getOrigin() {
        return (ResolvedType) this.delegate;
    }

    /**
     * Both arguments must be non-null. The bounds come from the origin, so this wrapper reports
     * the same lower and upper bounds as its delegate.
     */
    public CompaniesRepositoryCache(BoundedType origin, TypeModel enhancement) {
        Checks.checkParameter(origin, "");
        Checks.checkParameter(enhancement, "");
        super(origin.lowerBound, origin.upperBound);
        this.delegate = origin;
        this.marker = enhancement;
    }

    @Override
    public final TypeModel getEnhancement() {
        return this.marker;
    }

    @Override
    public final ResolvedType replaceAttributes(TypeAttributeSet attributes) {
        Checks.checkParameter(attributes, "");
        return Enhancements.wrap(this.delegate.replaceAttributes(attributes), this.marker);
    }

    @Override
    public final ResolvedType withNullability(boolean z) {
        // Nullability is set on the unwrapped marker and cast back to TypeModel, so the delegate
        // and the marker keep matching nullability.
        return Enhancements.wrap(this.delegate.withNullability(z), (TypeModel) this.marker.unwrap().withNullability(z));
    }

    @Override
    public final String render(TypeRenderer renderer, RenderOptions options) {
        Checks.checkParameter(renderer, "");
        Checks.checkParameter(options, "");
        if (options.showEnhancedTypes()) {
            return renderer.renderType(this.marker);
        }
        return this.delegate.render(renderer, options);
    }

    @Override
    public final MaterialSettingsItemBinding getDelegate() {
        // Forwards to the delegate's own getDelegate rather than returning the wrapped origin.
        return this.delegate.getDelegate();
    }

    /**
     * Shared by both refine overloads. The refined origin must be non-null and is cast to
     * BoundedType, so the refiner has to return a bounded type for it.
     */
    private CompaniesRepositoryCache refinedCopy(TypeRefiner refiner) {
        Checks.checkParameter(refiner, "");
        TypeModel refinedOrigin = refiner.refineType((TypeMarker) this.delegate);
        Checks.checkValue(refinedOrigin, "");
        return new CompaniesRepositoryCache((BoundedType) refinedOrigin, refiner.refineType((TypeMarker) this.marker));
    }

    @Override
    public final String toString() {
        return "[@EnhancedForWarnings(" + this.marker + ")] " + this.delegate;
    }
}
