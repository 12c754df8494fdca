package o;

import support.NullChecks;

/** support.NullChecks (Kotlin's null check, checkNotNull) under the name these classes call it by. */
public final class ParamChecks extends NullChecks {
    private ParamChecks() {
    }
}
