package o;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null, equality and compare checks (kotlin.jvm.internal.Intrinsics) under the names the
 * code calls them by.
 */
public final class accessgetQposModuleFactoryp {
    private accessgetQposModuleFactoryp() {
    }

    public static void addByteArrays(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void addByteArrays(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void addByteArrays(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void CipherOutputStream(Object value, String name) {
        Intrinsics.checkNotNullExpressionValue(value, name);
    }

    public static int CipherOutputStream(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static void createTranslationAppearAnimator(Object value, String name) {
        Intrinsics.checkNotNull(value, name);
    }

    public static boolean isValidPerfMetric(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
