/*
 * Two methods that each produce a String from a Locale and two strings.
 */
package o;

import java.util.Locale;

public interface interceptContinuation {
    String CipherOutputStream(Locale locale, String first, String second);

    String isValidPerfMetric(Locale locale, String first, String second);
}
