/*
 * Interface with no members, parameterized by a Keyed type and its value.
 */
package o;

public interface RectHint<T extends Keyed<V>, V> {
}
