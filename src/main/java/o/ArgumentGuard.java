package o;

import kotlin.jvm.internal.Intrinsics;
import support.NullChecks;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the names the code calls them by;
 * checkParameter comes from support.NullChecks.
 */
public final class ArgumentGuard extends NullChecks {
    private ArgumentGuard() {
    }

    public static void check(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
