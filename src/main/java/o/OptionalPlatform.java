package o;

import support.ReflectionHelper;

public abstract class OptionalPlatform {
    private static final OptionalPlatform INSTANCE;

    static {
        // The implementation is loaded by name; it stays null when it cannot be created.
        OptionalPlatform platform = null;
        try {
            platform = (OptionalPlatform) ReflectionHelper.newInstance(Class.forName("o.getDEFAULT_DDOL"));
        } catch (Throwable unused) {
        }
        INSTANCE = platform;
    }

    /**
     * May return null, so callers must check before use.
     */
    public static OptionalPlatform getInstance() {
        return INSTANCE;
    }
}
