package o;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter and value null checks under the name these classes call them by. */
public final class ParameterCheck {
    private ParameterCheck() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
