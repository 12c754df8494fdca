/*
 * Static helper that null-checks a Convertible and returns the result of its own convert method.
 */
package app;

import support.NullChecks;

public final class Conversions {
    public static final Converted convert(Convertible name) {
        NullChecks.checkParameter(name, "");
        return name.convert();
    }
}
