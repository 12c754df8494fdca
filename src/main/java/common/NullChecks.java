package common;

/** The same checks as {@link support.NullChecks}, under the name these callers import. */
public final class NullChecks extends support.NullChecks {

    private NullChecks() {
    }
}
