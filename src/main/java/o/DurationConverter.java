package o;

public final class DurationConverter {
    // Values that fit in nanoseconds are stored as nanoseconds shifted left by one;
    // larger ones are stored as clamped milliseconds with the lowest bit set.
    public static final long convert(long l, DurationUnitType unit) {
        NullChecks.checkParameter(unit, "");
        DurationUnitType nanoseconds = DurationUnitType.NANOSECONDS;
        NullChecks.checkParameter(nanoseconds, "");
        NullChecks.checkParameter(unit, "");
        long maxInUnit = unit.getTimeUnit$kotlin_stdlib().convert(4611686018426999999L, nanoseconds.getTimeUnit$kotlin_stdlib());
        LongInterval range = new ClosedLongInterval(-maxInUnit, maxInUnit);
        if (range.first > l || l > range.last) {
            DurationUnitType milliseconds = DurationUnitType.MILLISECONDS;
            NullChecks.checkParameter(unit, "");
            NullChecks.checkParameter(milliseconds, "");
            return DurationValues.fromRawValue((MillisLimits.coerce(milliseconds.getTimeUnit$kotlin_stdlib().convert(l, unit.getTimeUnit$kotlin_stdlib())) << 1) + 1L);
        }
        NullChecks.checkParameter(unit, "");
        NullChecks.checkParameter(nanoseconds, "");
        return DurationValues.fromRawValue(nanoseconds.getTimeUnit$kotlin_stdlib().convert(l, unit.getTimeUnit$kotlin_stdlib()) << 1);
    }
}
