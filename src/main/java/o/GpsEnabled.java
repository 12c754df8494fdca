/*
 * Marker type extending Capability; it declares no members of its own.
 */
package o;

public interface GpsEnabled extends Capability {
}
