/*
 * Empty generic marker interface with key and value type parameters K and V.
 */
package o;

public interface DH<K, V> {
}
