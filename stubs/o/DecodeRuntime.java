package o;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the obfuscator's reflection runtime that its callers know as DecodeRuntime: a cache of the
 * methods they look up and the loader of the classes whose names are hidden strings. The caches are
 * plain maps; the loaders decode no name and load no class: they throw, since the string is hidden.
 */
public final class DecodeRuntime {
    public static final Map<Object, Object> methodCache = new HashMap<>();

    private DecodeRuntime() {
    }

    public static Object loadClass(int index, int offset, char key) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
