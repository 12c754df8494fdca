package o;

import org.joda.time.DateTimeFieldType;

/**
 * Provides remainder values for a range duration field.
 *
 */
public final class RemainderField extends DelegatingField {

    /** Duration field remainder is based on. */
    private DurationField rangeField;

    /** Duration field of this field. */
    private DurationField durationField;

    /** My field modulus. */
    private int modulus;

    /**
     * Constructor using a fixed modulus of 100.
     *
     * @param field  base field to wrap
     * @param rangeField  range duration field to base remainder on
     * @param fieldType  field type
     */
    public RemainderField(
            DateTimeField field,
            DurationField rangeField,
            DateTimeFieldType fieldType) {
        super(field, fieldType);
        this.rangeField = rangeField;
        this.durationField = field.getDurationField();
        this.modulus = 100;
    }

    public RemainderField(final DividedField field) {
        this(field, field.getType());
    }

    public RemainderField(final DividedField field, final DateTimeFieldType type) {
        this(field, field.getWrappedField().getDurationField(), type);
    }

    /**
     * Constructor taking the modulus and range field from a divided field.
     *
     * @param field  divided field whose wrapped field, divisor and duration field are used
     * @param durationField  duration field of this field
     * @param fieldType  field type
     */
    public RemainderField(
            final DividedField field,
            final DurationField durationField,
            final DateTimeFieldType fieldType) {
        super(field.getWrappedField(), fieldType);
        this.modulus = field.divisor;
        this.durationField = durationField;
        this.rangeField = field.durationField;
    }

    //-----------------------------------------------------------------------
    /**
     * Get the minimum value for the field, which is always zero.
     *
     * @return the minimum value of 0
     */
    @Override
    public int getMinimumValue() {
        return 0;
    }

    /**
     * Get the maximum value for the field, which is one less than the modulus.
     *
     * @return the maximum value
     */
    @Override
    public int getMaximumValue() {
        return modulus - 1;
    }

    //-----------------------------------------------------------------------
    /**
     * Get the value of the specified time instant.
     *
     * @param instant  the time instant to query
     * @return the remainder value
     */
    @Override
    public int get(final long instant) {
        int remainder = getWrappedField().get(instant);
        if (remainder >= 0) {
            return remainder % modulus;
        } else {
            return modulus - 1 + (remainder + 1) % modulus;
        }
    }

    /**
     * Set the fields remainder value.
     * <p>
     * The quotient of the wrapped field's current value is kept.
     *
     * @param instant  the time instant in millis to update
     * @param value  the value to set
     * @return the updated time instant
     */
    @Override
    public long set(final long instant, final int value) {
        FieldUtils.verifyValueBounds(this, value, 0, modulus - 1);
        int remainder = getWrappedField().get(instant);
        int quotient;
        if (remainder >= 0) {
            quotient = remainder / modulus;
        } else {
            quotient = (remainder + 1) / modulus - 1;
        }
        return getWrappedField().set(instant, value + modulus * quotient);
    }

    //-----------------------------------------------------------------------
    /**
     * Gets the duration field that this field uses (override base).
     *
     * @return the duration field
     */
    @Override
    public DurationField getDurationField() {
        return durationField;
    }

    /**
     * Gets the range duration field that this field uses.
     *
     * @return the range duration field
     */
    @Override
    public DurationField getRangeDurationField() {
        return rangeField;
    }

    //-----------------------------------------------------------------------
    /**
     * Delegates to the wrapped field.
     *
     * @param instant  the instant to round
     * @return the rounded milliseconds
     */
    @Override
    public long roundFloor(final long instant) {
        return getWrappedField().roundFloor(instant);
    }

    /**
     * Delegates to the wrapped field.
     *
     * @param instant  the instant to round
     * @return the rounded milliseconds
     */
    @Override
    public long roundCeiling(final long instant) {
        return getWrappedField().roundCeiling(instant);
    }

    /**
     * Delegates to the wrapped field.
     *
     * @param instant  the instant to round
     * @return the rounded milliseconds
     */
    @Override
    public long roundHalfFloor(final long instant) {
        return getWrappedField().roundHalfFloor(instant);
    }

    /**
     * Delegates to the wrapped field.
     *
     * @param instant  the instant to round
     * @return the rounded milliseconds
     */
    @Override
    public long roundHalfCeiling(final long instant) {
        return getWrappedField().roundHalfCeiling(instant);
    }

    /**
     * Delegates to the wrapped field.
     *
     * @param instant  the instant to round
     * @return the rounded milliseconds
     */
    @Override
    public long roundHalfEven(final long instant) {
        return getWrappedField().roundHalfEven(instant);
    }

    /**
     * Delegates to the wrapped field.
     *
     * @param instant  the instant to query
     * @return the remainder milliseconds
     */
    @Override
    public long remainder(final long instant) {
        return getWrappedField().remainder(instant);
    }
}
