/*
 * Flags stored as single bits of an int. Each constant's mask is 1 shifted left by its ordinal,
 * every constant is off by default, and enabledIn tests that bit in a combined flag set.
 */
package o;

public enum JsonFeatureFlag implements FeatureToggle {
    DUPLICATE_PROPERTIES(false),
    SCALARS_AS_OBJECTS(false),
    UNTYPED_SCALARS(false);
    
    private final boolean _defaultState;
    /**
     * Example: UNTYPED_SCALARS has ordinal 2 and so mask 4; enabledIn(5) is true and enabledIn(3)
     * is false. Reordering the constants changes which bit each one means.
     */
    private final int _mask = (1 << ordinal());

    private JsonFeatureFlag(boolean defaultState) {
        this._defaultState = defaultState;
    }

    @Override
    public final boolean enabledByDefault() {
        return this._defaultState;
    }

    @Override
    public final int getMask() {
        return this._mask;
    }

    public final boolean enabledIn(int flags) {
        return (this._mask & flags) != 0;
    }
}
