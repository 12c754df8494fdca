/*
 * Base date-time field bound to one DateTimeFieldType, supplying defaults that subclasses build
 * on. Text and short text fall back to the numeric value through Integer.toString. Parsing uses
 * Integer.parseInt and wraps failures in IllegalFieldValueException. Addition and difference
 * delegate to the duration field returned by JCERSAPublicKey(). The rounding methods derive
 * ceiling, half-floor, half-ceiling and half-even from the floor given by setIconSize, so
 * subclasses supply setIconSize, the value reader addByteArrays(long), the two-argument
 * isValidPerfMetric that parsed values are applied through, and the maximum isValidPerfMetric().
 */
package o;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.IllegalFieldValueException;

public abstract class DHDomainParameters extends getEnabledCipherSuites {
    private final DateTimeFieldType isValidPerfMetric;

    @Override
    public ReceiptSentEvent createTranslationAppearAnimator() {
        return null;
    }

    @Override
    public boolean createTranslationAppearAnimator(long instant) {
        return false;
    }

    public DHDomainParameters(DateTimeFieldType dateTimeFieldType) {
        // Rejecting null here lets PaymentMethodManager, addByteArrays and toString use the type
        // without further checks.
        if (dateTimeFieldType == null) {
            throw new IllegalArgumentException("The type must not be null");
        }
        this.isValidPerfMetric = dateTimeFieldType;
    }

    @Override
    public final DateTimeFieldType PaymentMethodManager() {
        return this.isValidPerfMetric;
    }

    @Override
    public final String addByteArrays() {
        return this.isValidPerfMetric.iName;
    }

    @Override
    public String JCERSAPublicKey(long instant, Locale locale) {
        // Reads the field value at the instant and formats it; by default this ends in
        // Integer.toString, so a value of 7 gives "7".
        return addByteArrays(addByteArrays(instant), locale);
    }

    @Override
    public final String addByteArrays(mul0xd partial, Locale locale) {
        // Reads this field's value from the partial by its type, then formats it the same way as
        // the instant form.
        return addByteArrays(partial.createTranslationAppearAnimator(this.isValidPerfMetric), locale);
    }

    @Override
    public String addByteArrays(int i, Locale locale) {
        return Integer.toString(i);
    }

    @Override
    public String CipherOutputStream(long instant, Locale locale) {
        // Short text follows the same path as full text, reading the value at the instant first.
        return JCERSAPublicKey(addByteArrays(instant), locale);
    }

    @Override
    public final String JCERSAPublicKey(mul0xd partial, Locale locale) {
        return JCERSAPublicKey(partial.createTranslationAppearAnimator(this.isValidPerfMetric), locale);
    }

    @Override
    public String JCERSAPublicKey(int i, Locale locale) {
        // Short text of a bare value defaults to the same numeric text as the full form.
        return addByteArrays(i, locale);
    }

    @Override
    public long CipherOutputStream(long instant, int i) {
        // Addition is delegated to the duration field returned by JCERSAPublicKey().
        return JCERSAPublicKey().createTranslationAppearAnimator(instant, i);
    }

    @Override
    public long createTranslationAppearAnimator(long instant, long otherInstant) {
        return JCERSAPublicKey().JCERSAPublicKey(instant, otherInstant);
    }

    @Override
    public long CipherOutputStream(long instant, String text, Locale locale) {
        // Parses the text to an int and applies it to the instant through the two-argument
        // isValidPerfMetric.
        return isValidPerfMetric(instant, JCERSAPublicKey(text, locale));
    }

    protected int JCERSAPublicKey(String text, Locale locale) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            // The failure reports both the field type and the text that could not be parsed.
            throw new IllegalFieldValueException(this.isValidPerfMetric, text);
        }
    }

    @Override
    public int CipherOutputStream(long instant) {
        // By default the maximum is the same at every instant: the value of isValidPerfMetric().
        return isValidPerfMetric();
    }

    @Override
    public int addByteArrays(Locale locale) {
        // Width needed to print the largest value: a maximum of 59 gives 2, 999 gives 3, and 1000
        // falls through to toString and gives 4. A negative maximum counts its minus sign, so -5
        // gives 2.
        int maximum = isValidPerfMetric();
        if (maximum < 0) {
            return Integer.toString(maximum).length();
        }
        if (maximum < 10) {
            return 1;
        }
        if (maximum < 100) {
            return 2;
        }
        return maximum < 1000 ? 3 : Integer.toString(maximum).length();
    }

    @Override
    public long JCERSAPublicKey(long instant) {
        // Ceiling: an instant already on a floor boundary is returned unchanged; otherwise one
        // unit is added to the floor.
        long floor = setIconSize(instant);
        return floor != instant ? CipherOutputStream(floor, 1) : instant;
    }

    @Override
    public long setMaxEms(long instant) {
        long floor = setIconSize(instant);
        long ceiling = JCERSAPublicKey(instant);
        // Half-floor breaks a tie toward the floor: with floor 0, ceiling 10 and instant 5 it
        // returns 0.
        return instant - floor <= ceiling - instant ? floor : ceiling;
    }

    @Override
    public long getCertificateNotAfter(long instant) {
        long floor = setIconSize(instant);
        long ceiling = JCERSAPublicKey(instant);
        // Half-ceiling breaks the same tie toward the ceiling and returns 10.
        return ceiling - instant <= instant - floor ? ceiling : floor;
    }

    @Override
    public long FlowableBufferPublisherBufferExactSubscriber(long instant) {
        long floor = setIconSize(instant);
        long ceiling = JCERSAPublicKey(instant);
        long diffFromFloor = instant - floor;
        long diffToCeiling = ceiling - instant;
        if (diffFromFloor < diffToCeiling) {
            return floor;
        }
        if (diffToCeiling < diffFromFloor) {
            return ceiling;
        }
        // On a tie, half-even picks the bound with an even field value, read at the ceiling: a
        // ceiling value of 4 returns the ceiling, and 5 returns the floor.
        return (addByteArrays(ceiling) & 1) == 0 ? ceiling : floor;
    }

    @Override
    public long isValidPerfMetric(long instant) {
        // Remainder is the distance past the floor: instant 130 with floor 100 gives 30.
        return instant - setIconSize(instant);
    }

    @Override
    public final boolean setMaxEms() {
        return true;
    }

    @Override
    public String toString() {
        return "DateTimeField[" + this.isValidPerfMetric.iName + ']';
    }
}
