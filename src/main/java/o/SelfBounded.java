/*
 * T must itself implement SelfBounded<T>, so implementations name their own type.
 */
package o;

public interface SelfBounded<T extends SelfBounded<T>> {
}
