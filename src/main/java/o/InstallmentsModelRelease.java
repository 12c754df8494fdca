/*
 * Marker type adding no members to P0.Base.
 */
package o;

public interface InstallmentsModelRelease extends P0.Base {
}
