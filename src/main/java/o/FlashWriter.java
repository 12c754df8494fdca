/*
 * Marker type over MarkerInterface that declares no members.
 */
package o;

public interface FlashWriter extends MarkerInterface {
}
