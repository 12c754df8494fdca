/*
 * Formats and parses date-times by combining an optional Printer and Parser with optional locale,
 * chronology, zone and pivot-year settings. The with methods return this when nothing changes and
 * otherwise return a new immutable copy. Printing resolves the effective chronology through
 * withChronologyOrDefault, shifts the instant into local time by the zone offset and hands the
 * result to the Printer. Parsing builds a fresh InternalParser from the same settings for each
 * call. A missing Printer or Parser makes the matching operation throw
 * UnsupportedOperationException.
 */
package o;

import java.io.IOException;
import java.util.Locale;

import org.joda.time.DateTimeZone;

public class DateFormatter {
    public final Printer printer;
    public final Parser parser;
    public final Locale locale;
    public final boolean offsetParsed;
    private final Chronology chronology;
    public final DateTimeZone zone;
    public final Integer pivotYear;
    /**
     * Passed to InternalParser; the public constructor sets it to 2000.
     */
    public final int defaultYear;

    public DateFormatter(Printer printer, Parser parser) {
        this.printer = printer;
        this.parser = parser;
        this.locale = null;
        this.offsetParsed = false;
        this.chronology = null;
        this.zone = null;
        this.pivotYear = null;
        this.defaultYear = 2000;
    }

    private DateFormatter(Printer printer, Parser parser, Locale locale, boolean offsetParsed, Chronology chronology, DateTimeZone dateTimeZone, Integer pivotYear, int defaultYear) {
        this.printer = printer;
        this.parser = parser;
        this.locale = locale;
        this.offsetParsed = offsetParsed;
        this.chronology = chronology;
        this.zone = dateTimeZone;
        this.pivotYear = pivotYear;
        this.defaultYear = defaultYear;
    }

    public final DateFormatter withChronology(Chronology chronology) {
        // Compared by reference, so an equal but distinct Chronology still yields a new copy.
        return this.chronology == chronology ? this : new DateFormatter(this.printer, this.parser, this.locale, this.offsetParsed, chronology, this.zone, this.pivotYear, this.defaultYear);
    }

    public final DateFormatter withUTC() {
        DateTimeZone utc = DateTimeZone.UTC;
        DateTimeZone currentZone = this.zone;
        // Switching to UTC also sets offsetParsed to false in the copy.
        return currentZone == utc ? this : new DateFormatter(this.printer, this.parser, this.locale, false, this.chronology, DateTimeZone.UTC, this.pivotYear, this.defaultYear);
    }

    public final String print(ReadableInstant readableInstant) {
        Printer printer = this.printer;
        if (printer == null) {
            throw new UnsupportedOperationException("Printing not supported");
        }
        // The estimate only sizes the builder's initial capacity; the builder grows if the text
        // turns out longer.
        StringBuilder stringBuilder = new StringBuilder(printer.estimatePrintedLength());
        try {
            printTo(stringBuilder, ChronologyHelper.getMillis(readableInstant), ChronologyHelper.getChronology(readableInstant));
            return stringBuilder.toString();
        } catch (IOException unused) {
            // Whatever text was appended before the exception is returned.
            return stringBuilder.toString();
        }
    }

    public final String print(ReadablePartial readablePartial) {
        if (this.printer == null) {
            throw new UnsupportedOperationException("Printing not supported");
        }
        StringBuilder stringBuilder = new StringBuilder(this.printer.estimatePrintedLength());
        try {
            Printer printer = this.printer;
            if (printer == null) {
                throw new UnsupportedOperationException("Printing not supported");
            }
            printer.printTo(stringBuilder, readablePartial, this.locale);
            return stringBuilder.toString();
        } catch (IOException unused) {
            return stringBuilder.toString();
        }
    }

    public final void printTo(Appendable appendable, long millis, Chronology chronology) throws IOException {
        Printer printer = this.printer;
        if (printer == null) {
            throw new UnsupportedOperationException("Printing not supported");
        }
        // The zone comes from the resolved chronology, so a fixed zone on this formatter takes
        // precedence over the zone of the argument.
        Chronology withChronologyOrDefault = withChronologyOrDefault(chronology);
        DateTimeZone zone = withChronologyOrDefault.getZone();
        int offset = zone.getOffset(millis);
        // If adding the offset overflows, print in UTC instead.
        if (((millis + ((long) offset)) ^ millis) < 0 && (((long) offset) ^ millis) >= 0) {
            zone = DateTimeZone.UTC;
            offset = 0;
        }
        // The Printer gets local wall-clock millis, with the offset and zone passed separately so
        // it can print zone fields.
        printer.printTo(appendable, millis + ((long) offset), withChronologyOrDefault.getChronology(), offset, zone, this.locale);
    }

    public final long parseMillis(String text) {
        Parser parser = this.parser;
        if (parser != null) {
            Chronology withChronologyOrDefault = withChronologyOrDefault(this.chronology);
            // A new InternalParser is built on every call, so nothing carries over between parses.
            return new InternalParser(withChronologyOrDefault, this.locale, this.pivotYear, this.defaultYear).parseMillis(parser, text);
        }
        throw new UnsupportedOperationException("Parsing not supported");
    }

    /**
     * The argument first goes through ChronologyHelper.getChronology; a chronology fixed on this
     * formatter then replaces it, and the formatter's zone, if set, is applied last.
     */
    public final Chronology withChronologyOrDefault(Chronology chronology) {
        chronology = ChronologyHelper.getChronology(chronology);
        Chronology fixedChronology = this.chronology;
        if (fixedChronology != null) {
            chronology = fixedChronology;
        }
        DateTimeZone dateTimeZone = this.zone;
        if (dateTimeZone != null) {
            chronology = chronology.withZone(dateTimeZone);
        }
        return chronology;
    }
}
