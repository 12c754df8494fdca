/*
 * Empty abstract base class that implements Blake3Digest over a type parameter V.
 */
package o;

public abstract class AbstractContext<V> implements Blake3Digest<V> {
}
