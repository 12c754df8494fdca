/*
 * A Joda-Time date field whose value and week counts come from a BasicChronology. Three of its
 * methods shift the instant by three days before calling the superclass. The week count of a
 * weekyear is the gap between the starts of that weekyear and the next.
 */
package o;

import org.joda.time.DateTimeFieldType;
import org.joda.time.chrono.BasicChronology;

public final class WeekOfWeekyearDateTimeField extends UnitDurationDateTimeField {
    private final BasicChronology chronology;

    public WeekOfWeekyearDateTimeField(BasicChronology basicChronology, ReceiptSentEvent referenceDay) {
        super(DateTimeFieldType.RetryStrategy(), referenceDay);
        this.chronology = basicChronology;
    }

    @Override
    public final int addByteArrays(long j) {
        BasicChronology basicChronology = this.chronology;
        // The chronology receives the instant together with a second value it derives from that
        // same instant.
        return basicChronology.addByteArrays(j, basicChronology.isValidPerfMetric(j));
    }

    @Override
    public final ReceiptSentEvent getCertificateNotAfter() {
        return this.chronology.setIconSize;
    }

    // 259200000 ms are three days, used to shift the instant before rounding
    @Override
    public final long setIconSize(long j) {
        // Subtracting the offset after the superclass call puts the result back on the original
        // time scale, so only the superclass's boundaries move by three days.
        return super.setIconSize(j + 259200000) - 259200000;
    }

    @Override
    public final long JCERSAPublicKey(long j) {
        return super.JCERSAPublicKey(j + 259200000) - 259200000;
    }

    @Override
    public final long isValidPerfMetric(long j) {
        return super.isValidPerfMetric(j + 259200000);
    }

    // number of weeks (604800000 ms each) in the weekyear of the instant
    @Override
    public final int CipherOutputStream(long j) {
        int weekyear = this.chronology.createTranslationAppearAnimator(j);
        BasicChronology basicChronology = this.chronology;
        long weekyearStart = basicChronology.CipherOutputStream(weekyear);
        // Example: a weekyear spanning 364 days gives 52, and one spanning 371 days gives 53.
        return (int) ((basicChronology.CipherOutputStream(weekyear + 1) - weekyearStart) / 604800000);
    }

    @Override
    public final int JCERSAPublicKey(long j, int i) {
        // Example: i = 53 returns the actual week count of the instant's weekyear, so 52 or 53;
        // any i of 52 or less returns 52.
        return i > 52 ? CipherOutputStream(j) : 52;
    }

    @Override
    public final int CipherOutputStream() {
        return 1;
    }

    @Override
    public final int isValidPerfMetric() {
        return 53;
    }
}
