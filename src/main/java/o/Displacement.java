/*
 * Marker interface adding no members beyond those it inherits from Bounded.
 */
package o;

public interface Displacement extends Bounded {
}
