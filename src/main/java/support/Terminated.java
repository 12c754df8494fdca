package support;

import kotlin.Unit;

/** Kotlin's Unit value, under the name the callers use. */
public final class Terminated {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private Terminated() {
    }
}
