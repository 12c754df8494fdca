/*
 * Static helpers for identifiers: one replaces characters other than letters or digits with
 * underscores, the other forms numbered receiver keys.
 */
package o;

public final class IdSanitizer {

    static {
        new IdSanitizer();
    }

    private static final String prefix = "$context_receiver";

    private static final TextRegex pattern = new TextRegex("[^\\p{L}\\p{Digit}]");

    private IdSanitizer() {}

    public static final String sanitize(String str) {
        NullChecks.checkParameterNotNull(str, "");
        return pattern.replace((CharSequence) str, "_");
    }

    public static final Identifier keyFor(int i) {
        // For i = 2 the name is the prefix followed by "_2".
        Identifier identifier = Identifier.of(prefix + '_' + i);
        NullChecks.checkResultNotNull(identifier, "");
        return identifier;
    }
}
