/*
 * Exposes a map from Class keys to values of type T.
 */
package o;

import java.util.Map;

public interface ClassMapProvider<T> {
    Map<Class, T> getClassMap();
}
