package o;

import kotlin.jvm.internal.Intrinsics;
import support.NullChecks;

/**
 * Kotlin's null and equality checks (kotlin.jvm.internal.Intrinsics) under the names the code calls
 * them by: the parameter checks throw as Kotlin does for a null non-null parameter, the value
 * checks as for a null non-null expression value. The names support.NullChecks has come from it.
 */
public final class Checks extends NullChecks {
    private Checks() {
    }

    public static void checkParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void notNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void notNullValue(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void checkValueNotNull(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static void notNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Called where a late-initialized value is found unset. */
    public static void check(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean checkEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean checkOwner(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
