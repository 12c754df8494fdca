/*
 * Chronology text field that converts between numeric field values and locale text. Every
 * conversion goes to the LocaleTextSymbols for the locale the caller passes: full text, short
 * text, parsing and the maximum text length all come from that same per-locale table, so the four
 * methods stay consistent for any one locale.
 */
package o;

import java.util.Locale;

import org.joda.time.chrono.BasicChronology;

public final class LocalizedTextField extends ChronologyTextField {
    @Override
    public final String valueAsText(int fieldValue, Locale locale) {
        return LocaleTextSymbols.forLocale(locale).fieldText(fieldValue);
    }

    @Override
    public final String valueAsShortText(int fieldValue, Locale locale) {
        return LocaleTextSymbols.forLocale(locale).shortFieldText(fieldValue);
    }

    @Override
    public final int textAsValue(String str, Locale locale) {
        return LocaleTextSymbols.forLocale(locale).parseFieldText(str);
    }

    @Override
    public final int maxTextLength(Locale locale) {
        return LocaleTextSymbols.forLocale(locale).maxFieldTextLength();
    }

    public LocalizedTextField( BasicChronology basicChronology) {
        super( basicChronology);
    }
}
