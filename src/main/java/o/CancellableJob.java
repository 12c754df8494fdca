/*
 * Interface with no members of its own; it only extends Marker.
 */
package o;

public interface CancellableJob extends Marker {
}
