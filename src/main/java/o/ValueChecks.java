package o;

import kotlin.jvm.internal.Intrinsics;
import support.NullChecks;

/** Kotlin's null and equality checks under the name these classes call them by; the rest come from support.NullChecks. */
public final class ValueChecks extends NullChecks {
    private ValueChecks() {
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
