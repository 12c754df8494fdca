/*
 * Empty generic interface with key and value type parameters and no methods.
 */
package o;

public interface KeyValueHolder<K, V> {
}
