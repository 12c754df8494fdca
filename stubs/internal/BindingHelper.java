package internal;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's Intrinsics (kotlin.jvm.internal) under the names that a generated binding calls. */
public final class BindingHelper {

    private BindingHelper() {
    }

    public static boolean valuesEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void bindString(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
