/*
 * Joda-Time ImpreciseDateTimeField that reads, sets and adds a month value on millisecond
 * instants, delegating every year, month and day lookup to the held BasicChronology. Each method
 * first derives the year, then the month within it, and rebuilds an instant as a year value plus a
 * month offset plus whole days plus time of day. Adding shifts a zero-based month index with
 * wrap-around modulo unitDays and caps the day at the target month's maxDay. The only state is the
 * final chronology and two constants.
 */
package o;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.BasicChronology;
import org.joda.time.field.ImpreciseDateTimeField;

class MonthOfYearField extends ImpreciseDateTimeField {
    private final BasicChronology chronology;
    /**
     * Month value that createTranslationAppearAnimator(long) compares against; it is set to 2 in
     * the constructor.
     */
    private final int fieldIndex;
    /**
     * Acts as the number of months per year: month indexes wrap modulo this value, and set values
     * must lie in 1..unitDays.
     */
    private final int unitDays;

    MonthOfYearField(BasicChronology basicChronology) {
        super(DateTimeFieldType.copyIn(), basicChronology.RetryStrategy());
        this.chronology = basicChronology;
        this.unitDays = BasicChronology.B();
        this.fieldIndex = 2;
    }

    /**
     * Gets the year from chronology.isValidPerfMetric and then the month from
     * chronology.CipherOutputStream, the same pair that every method here uses.
     */
    @Override
    public final int addByteArrays(long instant) {
        BasicChronology basicChronology = this.chronology;
        return basicChronology.CipherOutputStream(instant, basicChronology.isValidPerfMetric(instant));
    }

    /**
     * Adds amount months to instant, keeping the time of day and capping the day at the target
     * month's maxDay; an amount of 0 returns instant unchanged.
     */
    @Override
    public final long CipherOutputStream(long instant, int amount) {
        if (amount == 0) {
            return instant;
        }
        long millisOfDay = BasicChronology.JCERSAPublicKey(instant);
        int year = this.chronology.isValidPerfMetric(instant);
        int month = this.chronology.CipherOutputStream(instant, year);
        int monthIndex = month - 1;
        int newMonthIndex = monthIndex + amount;
        int baseYear;
        // Only a negative amount can push the index below zero here. When amount is below
        // -unitDays, the year drops by one and unitDays is added back; otherwise the year rises by
        // one and unitDays is taken off.
        if (month > 0 && newMonthIndex < 0) {
            int shiftedAmount;
            if (Math.signum(this.unitDays + amount) == Math.signum(amount)) {
                baseYear = year - 1;
                shiftedAmount = amount + this.unitDays;
            } else {
                baseYear = year + 1;
                shiftedAmount = amount - this.unitDays;
            }
            newMonthIndex = shiftedAmount + monthIndex;
        } else {
            baseYear = year;
        }
        int newYear;
        int newMonth;
        if (newMonthIndex >= 0) {
            newYear = baseYear + newMonthIndex / this.unitDays;
            newMonth = newMonthIndex % this.unitDays + 1;
        } else {
            // Negative index: wrap the month into range and step back a year where needed
            newYear = baseYear + newMonthIndex / this.unitDays;
            int previousYear = newYear - 1;
            int remainder = Math.abs(newMonthIndex) % this.unitDays;
            // With unitDays 12, month 1 and amount -1: the index is -13 from baseYear year+1, so
            // newYear is year, remainder is 1 and newMonth is 12; because 12 is not 1, the year
            // becomes year-1. Index -24 gives remainder 0 and newMonth 1, and newYear stays at
            // baseYear-2.
            newMonth = this.unitDays - (remainder == 0 ? this.unitDays : remainder) + 1;
            if (newMonth != 1) {
                newYear = previousYear;
            }
        }
        // day comes from the source year and month and maxDay from the target month, so a day of
        // 31 against a maxDay of 30 becomes 30.
        int day = this.chronology.addByteArrays(instant, year, month);
        int maxDay = this.chronology.addByteArrays(newYear, newMonth);
        // The result sums the value held for newYear, the chronology's offset for newMonth, the
        // whole days before the capped day, and the original time of day.
        BasicChronology basicChronology = this.chronology;
        // 86400000 milliseconds per day
        return basicChronology.isValidPerfMetric(newYear).createTranslationAppearAnimator
                + basicChronology.JCERSAPublicKey(newYear, newMonth)
                + (Math.min(day, maxDay) - 1) * 86400000L + millisOfDay;
    }

    /**
     * Sets the month to value while keeping the year, the time of day and the day, capped at the
     * target month's maxDay; value is first passed with bounds 1 and unitDays to
     * WebSocketListener.createTranslationAppearAnimator.
     */
    @Override
    public final long isValidPerfMetric(long instant, int value) {
        WebSocketListener.createTranslationAppearAnimator(this, value, 1, this.unitDays);
        int year = this.chronology.isValidPerfMetric(instant);
        BasicChronology basicChronology = this.chronology;
        int day = basicChronology.addByteArrays(instant, year, basicChronology.CipherOutputStream(instant, year));
        int maxDay = this.chronology.addByteArrays(year, value);
        BasicChronology basicChronology2 = this.chronology;
        return basicChronology2.isValidPerfMetric(year).createTranslationAppearAnimator
                + basicChronology2.JCERSAPublicKey(year, value) + (Math.min(day, maxDay) - 1) * 86400000L
                + BasicChronology.JCERSAPublicKey(instant);
    }

    @Override
    public final ReceiptSentEvent getCertificateNotAfter() {
        return this.chronology.getCertificateNotAfter;
    }

    /**
     * True only when chronology.addByteArrays(year) holds and the month equals fieldIndex.
     */
    @Override
    public final boolean createTranslationAppearAnimator(long instant) {
        boolean z = false;
        int year = this.chronology.isValidPerfMetric(instant);
        if (this.chronology.addByteArrays(year) && this.chronology.CipherOutputStream(instant, year) == this.fieldIndex) {
            z = true;
        }
        return z;
    }

    @Override
    public final ReceiptSentEvent createTranslationAppearAnimator() {
        return this.chronology.JCERSAPublicKey;
    }

    @Override
    public final int isValidPerfMetric() {
        return this.unitDays;
    }

    /**
     * Drops the day and the time: this is the year value plus the month offset, the same sum the
     * setters build before adding days.
     */
    @Override
    public final long setIconSize(long instant) {
        int year = this.chronology.isValidPerfMetric(instant);
        int month = this.chronology.CipherOutputStream(instant, year);
        BasicChronology basicChronology = this.chronology;
        return basicChronology.isValidPerfMetric(year).createTranslationAppearAnimator + basicChronology.JCERSAPublicKey(year, month);
    }

    /**
     * Matches the lower bound 1 passed to the range check in isValidPerfMetric(long, int), just as
     * isValidPerfMetric() matches the upper bound unitDays.
     */
    @Override
    public final int CipherOutputStream() {
        return 1;
    }

    @Override
    public final boolean FlowableBufferPublisherBufferExactSubscriber() {
        return false;
    }

    /**
     * Returns how far instant lies past the sum that setIconSize(instant) would give.
     */
    @Override
    public final long isValidPerfMetric(long instant) {
        int year = this.chronology.isValidPerfMetric(instant);
        int month = this.chronology.CipherOutputStream(instant, year);
        BasicChronology basicChronology = this.chronology;
        return instant - (basicChronology.isValidPerfMetric(year).createTranslationAppearAnimator + basicChronology.JCERSAPublicKey(year, month));
    }

    /**
     * Long form of add: amounts that fit in an int go to CipherOutputStream(long, int), and larger
     * ones use long arithmetic with the same negative wrap but no pre-shift of the year.
     */
    @Override
    public final long createTranslationAppearAnimator(long instant, long amount) {
        int intAmount = (int) amount;
        if (intAmount == amount) {
            return CipherOutputStream(instant, intAmount);
        }
        long millisOfDay = BasicChronology.JCERSAPublicKey(instant);
        int year = this.chronology.isValidPerfMetric(instant);
        int month = this.chronology.CipherOutputStream(instant, year);
        long monthIndex = month - 1 + amount;
        long newYear;
        long newMonth;
        if (monthIndex >= 0L) {
            long max = this.unitDays;
            newYear = year + monthIndex / max;
            newMonth = monthIndex % max + 1L;
        } else {
            newYear = year + monthIndex / this.unitDays;
            long previousYear = newYear - 1L;
            int max = this.unitDays;
            int remainder = (int) (Math.abs(monthIndex) % max);
            newMonth = max - (remainder == 0 ? max : remainder) + 1;
            if (newMonth != 1L) {
                newYear = previousYear;
            }
        }
        // The bounds check on newYear against chronology.A() and C() runs before the int casts
        // below, so an out-of-range year is reported rather than narrowed.
        if (newYear < this.chronology.A() || newYear > this.chronology.C()) {
            StringBuilder sb = new StringBuilder("Magnitude of add amount is too large: ");
            sb.append(amount);
            throw new IllegalArgumentException(sb.toString());
        }
        int yearToUse = (int) newYear;
        int monthToUse = (int) newMonth;
        int day = this.chronology.addByteArrays(instant, year, month);
        int maxDay = this.chronology.addByteArrays(yearToUse, monthToUse);
        if (day > maxDay) {
            day = maxDay;
        }
        BasicChronology basicChronology = this.chronology;
        long datePart = basicChronology.isValidPerfMetric(yearToUse).createTranslationAppearAnimator
                + basicChronology.JCERSAPublicKey(yearToUse, monthToUse);
        return datePart + (day - 1) * 86400000L + millisOfDay;
    }
}
