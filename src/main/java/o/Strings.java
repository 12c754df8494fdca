/*
 * Static string helpers: null-or-empty checks, empty-to-null conversion, compact number
 * formatting, and a passthrough to System.nanoTime.
 */
package o;

import java.util.Locale;
import java.util.logging.Logger;

import javax.annotation.CheckForNull;

public final class Strings {
    private Strings() {
    }

    public static boolean isNullOrEmpty(@CheckForNull String str) {
        return str == null || str.isEmpty();
    }

    @CheckForNull
    public static String emptyToNull(@CheckForNull String str) {
        if (str == null || str.isEmpty()) {
            return null;
        }
        return str;
    }

    /**
     * Four significant digits with a locale-independent '.' separator, so 3.14159 gives "3.142",
     * and 12345.678 gives "1.235e+04" because it rounds to at least 10^4.
     */
    public static String formatCompact(double d) {
        return String.format(Locale.ROOT, "%.4g", Double.valueOf(d));
    }

    static long systemNanoTime() {
        return System.nanoTime();
    }

    static {
        Logger.getLogger(Strings.class.getName());
        new Sentinel((byte) 0);
    }

    static final class Sentinel {
        private Sentinel() {
        }

        Sentinel(byte b) {
            this();
        }
    }
}
