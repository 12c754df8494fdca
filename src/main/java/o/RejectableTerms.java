/*
 * Marker type extending MarkerInterface, adding no members of its own.
 */
package o;

public interface RejectableTerms extends MarkerInterface {
}
