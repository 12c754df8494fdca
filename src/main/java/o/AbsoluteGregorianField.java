/*
 * Presents a wrapped time field's value as a magnitude that is never negative: get returns the
 * absolute value of the wrapped reading, and set writes back with the sign the wrapped field
 * currently holds. Adding, rounding, the remainder and the maximum all go straight to the wrapped
 * field.
 */
package o;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.GregorianChronology;

public final class AbsoluteGregorianField extends WrappingTimeField {
    /**
     * The one shared instance; the private constructor prevents any others.
     */
    public static final TimeField INSTANCE = new AbsoluteGregorianField();

    private AbsoluteGregorianField() {
        super(GregorianChronology.getMifareReadData().setMaxEms, DateTimeFieldType.A());
    }

    @Override
    public final TimeSpanField getRangeField() {
        return GregorianChronology.getMifareReadData().addByteArrays;
    }

    @Override
    public final int getMinimumValue() {
        return 0;
    }

    @Override
    public final int get(long j) {
        int value = getWrappedField().get(j);
        // A wrapped value of -5 is reported as 5, and 5 stays 5.
        return value < 0 ? -value : value;
    }

    @Override
    public final long add(long j, int i) {
        return getWrappedField().add(j, i);
    }

    @Override
    public final long addLong(long j, long j2) {
        return getWrappedField().addLong(j, j2);
    }

    @Override
    public final long set(long j, int i) {
        // Requires i to lie between 0 and the wrapped maximum, because set only accepts
        // magnitudes.
        FieldBounds.verify(this, i, 0, getWrappedField().getMaximumValue());
        // Restores the current sign before writing: if the wrapped value is now -3 and i is 7,
        // then -7 is stored, so a later get returns 7.
        return super.set(j, getWrappedField().get(j) < 0 ? -i : i);
    }

    @Override
    public final int getMaximumValue() {
        return getWrappedField().getMaximumValue();
    }

    @Override
    public final long roundDown(long j) {
        return getWrappedField().roundDown(j);
    }

    @Override
    public final long roundUp(long j) {
        return getWrappedField().roundUp(j);
    }

    @Override
    public final long remainder(long j) {
        return getWrappedField().remainder(j);
    }

}
