/*
 * Adapts a reflected wildcard type to a bound description. bound() takes the single lower bound if
 * there is one, otherwise the single upper bound unless it matches Object, and resolves it through
 * TypeResolver.Impl. items() returns a fixed shared list, and type() returns the wrapped wildcard
 * unchanged.
 */
package o;

import java.lang.reflect.WildcardType;
import java.util.Collection;
import java.util.List;

public final class AppCompatSpinnerDropDownAdapter extends TypeResolver implements SpinnerSource {
    private boolean initialized;
    private final WildcardType wildcard;

    private final Collection<ListWrapper> items;

    public AppCompatSpinnerDropDownAdapter(WildcardType type) {
        Guard.check(type, "");
        super();
        this.wildcard = type;
        this.items = (Collection) (List) Holder.EMPTY;
    }

    // A lower bound takes precedence; an upper bound of Object counts as no bound.
    @Override
    public Bound bound() {
        TypeResolver nullable = null;
        java.lang.reflect.Type[] upperBounds = this.wildcard.getUpperBounds();
        java.lang.reflect.Type[] lowerBounds = this.wildcard.getLowerBounds();
        // Only one bound per side is handled; a wildcard with more bounds on either side is
        // rejected with an exception.
        if (upperBounds.length > 1 || lowerBounds.length > 1) {
            StringBuilder stringBuilder = new StringBuilder();
            throw new UnsupportedOperationException(stringBuilder.append("Wildcard types with many bounds are not yet supported: ").append(this.wildcard).toString());
        }
        // Example: ? super Integer has lower bounds [Integer] and upper bounds [Object], so
        // Integer is resolved in this branch.
        if (lowerBounds.length == 1) {
            Guard.check(lowerBounds);
            java.lang.reflect.Type subtype = Types.resolve(lowerBounds);
            Guard.note(subtype, "");
            return (Bound) TypeResolver.Impl.resolve(subtype);
        } else if (upperBounds.length != 1) {
            return (Bound) nullable;
        } else {
            Guard.check(upperBounds);
            java.lang.reflect.Type supertype = Types.resolve(upperBounds);
            // Example: a bare ? has upper bounds [Object] and no lower bound, so it reaches this
            // check and returns null, while ? extends Number goes on to resolve Number.
            if (Guard.isInstance(supertype, java.lang.Object.class)) {
                return (Bound) nullable;
            }
            Guard.check(supertype);
            return (Bound) TypeResolver.Impl.resolve(supertype);
        }
    }

    @Override
    public java.lang.reflect.Type type() {
        return this.wildcard;
    }

    @Override
    public Collection<ListWrapper> items() {
        return this.items;
    }

    @Override
    public boolean hasBounds() {
        java.lang.reflect.Type[] upperBounds = this.wildcard.getUpperBounds();
        Guard.note(upperBounds, "");
        return !Guard.isInstance(Types.valuesOf((java.lang.Object[]) upperBounds), java.lang.Object.class);
    }

    @Override
    public boolean isInitialized() {
        return this.initialized;
    }
}
