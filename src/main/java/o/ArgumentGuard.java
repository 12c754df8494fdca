package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the names the code calls them by.
 */
public final class ArgumentGuard {
    private ArgumentGuard() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void check(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
