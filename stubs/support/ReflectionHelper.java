package support;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the obfuscator's reflection runtime that its callers know as ReflectionHelper: a cache of the
 * methods they look up and the loader of the classes whose names are hidden strings. The caches are
 * plain maps; the loaders decode no name and load no class: they throw, since the string is hidden.
 * Some callers also use it as a decoder state: the public fields and the constructor. getField, setField and
 * newInstance are plain reflection on a class and a field name that the caller gives.
 */
public final class ReflectionHelper {
    public static final Map<Object, Object> METHOD_CACHE = new HashMap<>();
    public static final Map<Object, Object> cache = new HashMap<>();
    public static final Map<Object, Object> methodCache = new HashMap<>();

    public int index;

    public static Object findClass(int index, int offset, char key) {
        throw hidden();
    }

    public static Object getField(Class<?> owner, Object target, String name) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Object newInstance(Class<?> type) throws ReflectiveOperationException {
        return type.getDeclaredConstructor().newInstance();
    }

    public static Object loadClass(int index, int offset, char key) {
        throw hidden();
    }

    public static Object resolveClass(int index, int offset, char key) {
        throw hidden();
    }

    public static void setField(Class<?> owner, Object target, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static UnsupportedOperationException hidden() {
        return new UnsupportedOperationException("hidden string: not decoded");
    }
}
