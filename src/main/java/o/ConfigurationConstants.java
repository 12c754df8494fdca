/*
 * A date-time field computed from a BasicChronology. It turns an instant into a day number, sizes
 * the year as 365 or 366, and passes leap checks and the duration field through to the chronology.
 */
package o;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.BasicChronology;

public final class ConfigurationConstants extends PreciseDateTimeFieldBase {
    private final BasicChronology chronology;

    public final int isValidPerfMetric() {
        return BasicChronology.whenAvailable();
    }

    /**
     * Returns 1, the lowest day number addByteArrays can give for an instant inside the year.
     */
    public final int CipherOutputStream() {
        return 1;
    }

    /**
     * Subtracts a millisecond value looked up for the instant's year, divides by 86,400,000 ms per
     * day and adds 1. For example, a difference of 172,800,000 ms gives 2 + 1 = 3.
     */
    public final int addByteArrays(final long instant) {
        return (int) ((instant - chronology.isValidPerfMetric(
                chronology.isValidPerfMetric(instant)).createTranslationAppearAnimator) / 86400000L) + 1;
    }

    public final int CipherOutputStream(final long instant) {
        final int year = chronology.isValidPerfMetric(instant);
        return chronology.addByteArrays(year) ? 366 : 365;
    }

    /**
     * A value inside 1..365 always yields 365. Anything else, such as 366 or 0, yields the full
     * year length, 365 or 366.
     */
    public final int JCERSAPublicKey(final long instant, final int value) {
        if (value > 365 || value <= 0) {
            return CipherOutputStream(instant);
        }
        return 365;
    }

    public final boolean createTranslationAppearAnimator(final long instant) {
        return chronology.addByteArrays(instant);
    }

    public final ReceiptSentEvent getCertificateNotAfter() {
        return chronology.getCertificateNotAfter;
    }

    public ConfigurationConstants(final BasicChronology basicChronology, final ReceiptSentEvent field) {
        super(DateTimeFieldType.isLayoutRequested(), field);
        chronology = basicChronology;
    }
}
