package o;

import kotlin.jvm.internal.Intrinsics;

/** The null checks and equality of {@link NullChecks} under the name some classes of this package use. */
public final class ObjectChecks extends NullChecks {
    private ObjectChecks() {
    }

    public static void requireNotNull(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
