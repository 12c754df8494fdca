/*
 * Wraps a year field so that it reports only values of 1 or more. Zero and negative wrapped values
 * fold onto positive ones, and setValue reverses that folding. Arithmetic, rounding and the
 * maximum are all passed straight to the wrapped field.
 */
package o;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.BasicChronology;

public final class PositiveYearField extends FilterableAdapter {
    private final BasicChronology chronology;

    public PositiveYearField(TimeField wrappedField, BasicChronology basicChronology) {
        super(wrappedField, DateTimeFieldType.A());
        this.chronology = basicChronology;
    }

    @Override
    public final ReceiptSentEvent getRangeField() {
        return this.chronology.addByteArrays;
    }

    @Override
    public final int getValue(long j) {
        int value = getWrappedField().getValue(j);
        // A value v that is zero or below becomes 1 - v. For example, 0 becomes 1 and -1 becomes
        // 2, while 5 stays 5.
        return value <= 0 ? 1 - value : value;
    }

    @Override
    public final long add(long j, int i) {
        return getWrappedField().add(j, i);
    }

    @Override
    public final long add(long j, long j2) {
        return getWrappedField().add(j, j2);
    }

    @Override
    public final long setValue(long j, int i) {
        // Input must lie between 1 and the wrapped maximum, which matches what getValue can
        // return.
        WebSocketListener.verifyValueBounds(this, i, 1, getWrappedField().getMaximumValue());
        // When the chronology check on j gives zero or less, i is mapped back with 1 - i. For
        // example, 1 becomes 0, which undoes the fold in getValue.
        if (this.chronology.isValidPerfMetric(j) <= 0) {
            i = 1 - i;
        }
        return super.setValue(j, i);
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

    @Override
    public final int getMinimumValue() {
        // Fixed at 1 because folding removes zero and negative results.
        return 1;
    }
}
