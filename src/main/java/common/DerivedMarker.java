/*
 * Marker interface declaring no members beyond those inherited from BaseMarker.
 */
package common;

public interface DerivedMarker extends BaseMarker {}
