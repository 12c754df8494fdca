package o;

import support.NullChecks;

/** support.NullChecks (Kotlin's parameter and value null checks) under the name these classes call them by. */
public final class ParameterCheck extends NullChecks {
    private ParameterCheck() {
    }
}
