/*
 * Marker interface with no members, constraining T to be self-comparable.
 */
package support;

public interface ComparableMarker<T extends Comparable<? super T>> {
}
