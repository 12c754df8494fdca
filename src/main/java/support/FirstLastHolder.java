/*
 * Holds the identifiers for getFirst and getLast, created once and handed out by two static
 * getters.
 */
package support;

public final class FirstLastHolder {
    private static final Identifier first;
    private static final Identifier last;

    public static final Identifier getFirstIdentifier() {
        return first;
    }

    public static final Identifier getLastIdentifier() {
        return last;
    }

    static {
        Identifier firstId = Identifier.of("getFirst");
        NullChecks.checkValue(firstId, "");
        first = firstId;
        Identifier lastId = Identifier.of("getLast");
        NullChecks.checkValue(lastId, "");
        last = lastId;
    }
}
