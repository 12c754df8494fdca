/*
 * Wraps an existing filter, copying its case flag, context and options, but always reports the
 * anchor type.
 */
package o;

public final class AnchoredFilter extends FilterBase {
    private final FilterBase base;

    public AnchoredFilter(FilterBase base) {
        super(base.uppercase, base.context, base.getOptions());
        this.base = base;
    }

    @Override
    public final AnchorType getAnchor() {
        return AnchorType.anchor;
    }
}
