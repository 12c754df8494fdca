package internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the obfuscator's reflection runtime that its callers know as support: a cache of the
 * methods they look up and the loader of the classes whose names are hidden strings. The caches are
 * plain maps; the loaders decode no name and load no class: they throw, since the string is hidden.
 * Some callers also use it as a decoder state: the public fields and the constructor.
 */
public final class support {
    public static final Map<Object, Object> cache = new HashMap<>();
    public static final Map<Object, Object> methodCache = new HashMap<>();

    public int index;
    public int skip;
    public int value;

    public static Object findClass(int index, int offset, char key) {
        throw hidden();
    }

    public static Object loadClass(int index, int offset, char key) {
        throw hidden();
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
