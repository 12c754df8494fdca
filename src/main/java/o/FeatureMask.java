/*
 * Builds an int bitmask from flag features: enabled-by-default features seed it, and
 * withInterceptor adds one feature's bit.
 */
package o;

public final class FeatureMask<F extends FlagFeature> {
    private int mask;

    private FeatureMask(int bitmask) {
        this.mask = bitmask;
    }

    public static <F extends FlagFeature> FeatureMask<F> fromInterceptors(F[] values) {
        // An int holds 32 bits; the check allows at most 31 features.
        if (values.length > 31) {
            throw new IllegalArgumentException(String.format("Can not use type `%s` with JacksonFeatureSet: too many entries (%d > 31)", values[0].getClass().getName(), values.length));
        }
        int mask = 0;
        for (F value : values) {
            if (value.enabledByDefault()) {
                mask |= value.getMask();
            }
        }
        return new FeatureMask<>(mask);
    }

    public FeatureMask<F> withInterceptor(F feature) {
        int newMask = this.mask | feature.getMask();
        // If the bit is already set, the same instance is returned. For example, mask 5 with a
        // feature mask of 2 gives a new mask of 7.
        return newMask == this.mask ? this : new FeatureMask<>(newMask);
    }
}
