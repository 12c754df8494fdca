/*
 * Marker interface that adds no members to those inherited from isRegistered.
 */
package o;

public interface DisplayAmountFlag extends isRegistered {
}
