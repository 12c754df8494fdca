/*
 * Declares a printer that writes formatted time text to an Appendable, either from a long instant
 * with chronology, display offset, zone and locale, or from a ReadablePartial, plus a length
 * estimate.
 */
package o;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.ReadablePartial;

public interface TimeFormatPrinter {
    int estimatePrintedLength();

    void printTo(Appendable appendable, long instant, Chronology chronology, int displayOffset, DateTimeZone dateTimeZone, Locale locale) throws IOException;

    void printTo(Appendable appendable, ReadablePartial readablePartial, Locale locale) throws IOException;
}
