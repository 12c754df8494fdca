package o;

import kotlin.jvm.internal.Intrinsics;
import support.NullChecks;

/**
 * Kotlin's runtime null and equality checks (kotlin.jvm.internal.Intrinsics) under the name these
 * classes call them by; each throws as the Kotlin runtime does. The names support.NullChecks has come from it.
 */
public final class RuntimeChecks extends NullChecks {
    private RuntimeChecks() {
    }

    public static void checkNotNullValue(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
