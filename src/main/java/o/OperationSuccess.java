/*
 * Serializable UserRepository subclass that carries magnitude, family, currency attributes,
 * fraction digit bounds, a provider and a shared value. The public constructor starts from
 * defaults. withChangeFlags uses the private copy constructor to build a new instance with other
 * change flags and every field carried over. No shown method reassigns these fields after
 * construction.
 */
package o;

import java.io.Serializable;

public final class OperationSuccess extends UserRepository implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Static, so every instance built by the public constructor starts with this same object until
     * a copy carries its own.
     */
    private static SharedValue defaultSharedValue = new SessionAwareObject();
    // Default flags collected from the flag type
    private static final int DEFAULT_MAGNITUDE = defaultFlagsOf(ValueFlag.class);
    private int magnitude;
    /**
     * Null after public construction; the copy constructor copies the reference, not the object.
     */
    private ValueProvider provider;
    private SharedValue sharedValue;
    private int family;
    private int currencyAttributes;
    private int maximumFractionDigits;
    private int minimumFractionDigits;

    public OperationSuccess(ConfigSettings magnitudeGetter,
            ConfigResolver minimumFractionDigitsGetter,
            SkeinHashMac_1024_1024 unit,
            ConfigLookup unitAvailability,
            ConfigOverrides bounds) {
        super(magnitudeGetter, minimumFractionDigitsGetter, unit, unitAvailability, bounds);
        magnitude = DEFAULT_MAGNITUDE;
        provider = null;
        sharedValue = defaultSharedValue;
        family = 0;
        currencyAttributes = 0;
        maximumFractionDigits = 0;
        minimumFractionDigits = 0;
    }

    private OperationSuccess(
            OperationSuccess source,
            int changeFlags,
            int newMagnitude,
            int newFamily,
            int newCurrencyAttributes,
            int newMaximumFractionDigits,
            int newMinimumFractionDigits) {
        // Only the superclass consumes changeFlags; this class just takes the field values it is
        // given.
        super(source, changeFlags);
        magnitude = newMagnitude;
        provider = source.provider;
        sharedValue = source.sharedValue;
        family = newFamily;
        currencyAttributes = newCurrencyAttributes;
        maximumFractionDigits = newMaximumFractionDigits;
        minimumFractionDigits = newMinimumFractionDigits;
    }

    /**
     * Leaves this instance unchanged and returns a new one whose subclass fields equal this one's.
     */
    @Override
    public final UserRepository withChangeFlags(int changeFlags) {
        return new OperationSuccess(
                this,
                changeFlags,
                magnitude,
                family,
                currencyAttributes,
                maximumFractionDigits,
                minimumFractionDigits);
    }
}
