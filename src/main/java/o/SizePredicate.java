/*
 * Holds an enabled flag and two size bounds, and passes them with both tested sizes to
 * SizeSelection.access$13100 for the result.
 */
package o;

final class SizePredicate implements SizeFilter.Predicate {
    private final boolean enabled;
    private final SizeBound first;
    private final SizeBound second;

    @Override
    public final boolean test(Size size, Size otherSize) {
        return SizeSelection.access$13100(this.enabled, this.first, this.second, size, otherSize);
    }

    public SizePredicate(boolean enabled, SizeBound first, SizeBound second) {
        this.enabled = enabled;
        this.first = first;
        this.second = second;
    }
}
