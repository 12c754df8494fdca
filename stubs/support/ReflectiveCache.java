package support;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the obfuscator's reflection runtime that its callers know as ReflectiveCache: a cache of the
 * methods they look up and the loader of the classes whose names are hidden strings. The caches are
 * plain maps; the loaders decode no name and load no class: they throw, since the string is hidden.
 */
public final class ReflectiveCache {
    public static final Map<Object, Object> methodCache = new HashMap<>();
    public static final Map<Object, Object> methods = new HashMap<>();

    private ReflectiveCache() {
    }

    public static Object loadClass(int index, int offset, char key) {
        throw hidden();
    }

    public static Object resolve(int index, int offset, char key) {
        throw hidden();
    }

    public static Object resolveClass(int index, int offset, char key) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
