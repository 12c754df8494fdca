package o;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null check under the name these classes call it by. */
public final class ParamChecks {
    private ParamChecks() {
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }
}
